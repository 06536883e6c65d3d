/*
 * Holds a list of collected ticket entries, each a mechanism id with its ticket link.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

public class TicketCollectionData {
    
    private List<TicketUrlListBean> ticketUrlList;
    
    public List<TicketUrlListBean> getTicketUrlList() {
        return ticketUrlList;
    }
    
    public void setTicketUrlList(List<TicketUrlListBean> ticketUrlList) {
        this.ticketUrlList = ticketUrlList;
    }
    
    /**
     * Field-for-field the same as MyTicketData.TicketUrlListBean, but a distinct type that cannot
     * be mixed with it.
     */
    public static class TicketUrlListBean {
        private String mechanismId;//机构id
        private String ticketUrl;//门票链接
        
        public String getMechanismId() {
            return mechanismId;
        }
        
        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }
        
        public String getTicketUrl() {
            return ticketUrl;
        }
        
        public void setTicketUrl(String ticketUrl) {
            this.ticketUrl = ticketUrl;
        }
    }
}
