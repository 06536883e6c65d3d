/*
 * Alipay order request holding a version, the order content and the paying user, filled through
 * setters only. No getters exist, so nothing in this file reads the values back.
 */
package com.sybetra.music.training.alipay;

import java.math.BigDecimal;

/**
 * 支付宝下单请求: 版本, 订单内容 (biz_content) 与付款用户.
 */
public class OrderBean {

    private String version;
    /**
     * Field names keep their underscores, so a reflection-based serializer such as Gson writes
     * them under exactly these keys, for example biz_content.
     */
    private OrderListBean biz_content;
    private MessageBean sparringAlipaymentAppBillPaymentDO;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBiz_content(OrderListBean biz_content) {
        this.biz_content = biz_content;
    }

    public void setSparringAlipaymentAppBillPaymentDO(MessageBean sparringAlipaymentAppBillPaymentDO) {
        this.sparringAlipaymentAppBillPaymentDO = sparringAlipaymentAppBillPaymentDO;
    }

    public static class OrderListBean {
        /**
         * BigDecimal keeps the amount exact in decimal, so 0.10 stays 0.10 instead of becoming a
         * binary double.
         */
        private BigDecimal total_amount;
        private String seller_id;
        private String product_code;
        private String body;
        private String subject;

        public void setTotal_amount(BigDecimal total_amount) {
            this.total_amount = total_amount;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public static class MessageBean {
        /**
         * Primitive int, so it stays 0 when setUserId is never called.
         */
        private int userId;
        private String userName;
        private String userType;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
