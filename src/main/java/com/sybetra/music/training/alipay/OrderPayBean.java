/*
 * Gson fills it from the getOrderDetails reply; with no setters, a field stays null when the JSON
 * lacks it.
 */
package com.sybetra.music.training.alipay;

/**
 * 服务器签好的支付宝订单串 (orderStr) 与订单号.
 */
public class OrderPayBean {

    private String orderStr;
    private BizContentBean biz_content;

    public String getOrderStr() {
        return orderStr;
    }

    public BizContentBean getBiz_content() {
        return biz_content;
    }

    public static class BizContentBean {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
