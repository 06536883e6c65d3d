/*
 * Wraps one order's details in a ManagerHttpResult: order number, phone, time, price, promotion
 * and organization names, and the main pay flag. It also holds the bought courses, grouped by
 * organization, and the users in the group. The nesting goes three levels deep: the order holds
 * one entry per organization, each organization holds its own course list, and each course carries
 * only a name.
 */
package com.sybetra.music.training.me.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情: 订单信息、所购课程 (按机构) 与拼团成员.
 */
public class OrderDetailBean extends ManagerHttpResult {

    private OrderDetailsBean orderDetails;

    public OrderDetailsBean getOrderDetails() {
        return orderDetails;
    }

    public static class OrderDetailsBean {
        private String orderNumber;
        private String userPhone;
        private String orderTime;
        private String promotionPrice;
        private String promotionName;
        private String mechanismName;
        private int promotionMainPayFlag;
        /**
         * Holds one entry per organization, each with that organization's name, phone and course
         * list. Building a flat list of every bought course therefore means walking both levels.
         */
        private List<OrderMechanismCourseListBean> orderMechanismCourseList;
        /**
         * Lists the users taking part in the group order. Despite the IconsList name, each entry
         * holds only a userName.
         */
        private List<OrderUsersIconBean> orderUsersIconsList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public int getPromotionMainPayFlag() {
            return promotionMainPayFlag;
        }

        public List<OrderMechanismCourseListBean> getOrderMechanismCourseList() {
            return orderMechanismCourseList;
        }

        public List<OrderUsersIconBean> getOrderUsersIconsList() {
            return orderUsersIconsList;
        }

        public static class OrderMechanismCourseListBean {
            private String mechanismName;
            private String mechanismPhone;
            private List<OrderCourseDetailListBean> orderCourseDetailList;

            public String getMechanismName() {
                return mechanismName;
            }

            public String getMechanismPhone() {
                return mechanismPhone;
            }

            public List<OrderCourseDetailListBean> getOrderCourseDetailList() {
                return orderCourseDetailList;
            }

            public static class OrderCourseDetailListBean {
                private String courseName;

                public String getCourseName() {
                    return courseName;
                }
            }
        }

        /**
         * Serializable on its own, unlike the beans that enclose it, so one member entry can be
         * serialized alone. Its only field is a String.
         */
        public static class OrderUsersIconBean implements Serializable {
            private String userName;

            public String getUserName() {
                return userName;
            }
        }
    }
}
