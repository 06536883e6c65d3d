/*
 * Holds a list of ticket entries, each pairing a mechanism id with a ticket URL string.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

public class MyTicketData {
    
    private List<TicketUrlListBean> ticketUrlList;
    
    public List<TicketUrlListBean> getTicketUrlList() {
        return ticketUrlList;
    }
    
    public void setTicketUrlList(List<TicketUrlListBean> ticketUrlList) {
        this.ticketUrlList = ticketUrlList;
    }
    
    /**
     * Same shape as TicketCollectionData.TicketUrlListBean, but a separate type, so lists of one
     * cannot be assigned to the other.
     */
    public static class TicketUrlListBean {
        private String mechanismId;
        private String ticketUrl;
        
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
