/*
 * Holds an account balance and a list of member cards, each with ids, a name, image link strings,
 * a money value and a type code. There is no logic beyond getting and setting fields.
 */
package com.sybetra.music.training.me.bean;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VipInfoBean {
    
    private float accountBalance;//余额
    // getCardList returns this same list, so edits through it change this object.
    private List<CardListBean> cardList;
    
    public float getAccountBalance() {
        return accountBalance;
    }
    
    public void setAccountBalance(float accountBalance) {
        this.accountBalance = accountBalance;
    }
    
    public List<CardListBean> getCardList() {
        return cardList;
    }
    
    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }
    
    // One member card. Every id here is an int, so a missing id reads as 0.
    public static class CardListBean {
        
        private int cardId;//会员卡id
        private int studentId;//学生ID
        /**
         * An int here, while ticket and collection beans keep the mechanism id as a string and
         * VipDetailBean keeps it as an Object.
         */
        private int mechanismId;
        private String cardName;//会员卡名称
        private String cardAvatar;//会员卡图标链接
        private String cardBanner;//会员卡背景链接
        /**
         * An int while accountBalance is a float, so fractional card amounts cannot be held here.
         */
        private int cardMoney;
        /**
         * An int code with no meaning fixed in this class.
         */
        private int cardType;
        
        public int getMechanismId() {
            return mechanismId;
        }
        
        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }
        
        public int getStudentId() {
            return studentId;
        }
        
        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }
        
        public int getCardId() {
            return cardId;
        }
        
        public void setCardId(int cardId) {
            this.cardId = cardId;
        }
        
        public String getCardName() {
            return cardName;
        }
        
        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
        
        public String getCardAvatar() {
            return cardAvatar;
        }
        
        public void setCardAvatar(String cardAvatar) {
            this.cardAvatar = cardAvatar;
        }
        
        public String getCardBanner() {
            return cardBanner;
        }
        
        public void setCardBanner(String cardBanner) {
            this.cardBanner = cardBanner;
        }
        
        public int getCardMoney() {
            return cardMoney;
        }
        
        public void setCardMoney(int cardMoney) {
            this.cardMoney = cardMoney;
        }
        
        public int getCardType() {
            return cardType;
        }
        
        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }
}
