/*
 * Holds an account balance and a list of balance-change records. The only logic is in getRemark,
 * which wraps a non-empty remark in parentheses for display. The other accessors return stored
 * values unchanged.
 */
package com.sybetra.music.training.me.bean;

import android.text.TextUtils;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VipDetailBean {
    
    // A float, so decimal amounts can pick up rounding error in sums or comparisons.
    private float accountBalance;
    private List<MemberCardMoneyUpdateRecordListBean> memberCardMoneyUpdateRecordList;
    
    public float getAccountBalance() {
        return accountBalance;
    }
    
    public void setAccountBalance(float accountBalance) {
        this.accountBalance = accountBalance;
    }
    
    public List<MemberCardMoneyUpdateRecordListBean> getMemberCardMoneyUpdateRecordList() {
        return memberCardMoneyUpdateRecordList;
    }
    
    public void setMemberCardMoneyUpdateRecordList(List<MemberCardMoneyUpdateRecordListBean> memberCardMoneyUpdateRecordList) {
        this.memberCardMoneyUpdateRecordList = memberCardMoneyUpdateRecordList;
    }
    
    public static class MemberCardMoneyUpdateRecordListBean {
        /**
         * Typed as Object, so the runtime type depends on whatever sets it. Callers must check it
         * before casting.
         */
        private Object mechanismId;
        private Object studentId;
        /**
         * An int code; its meaning is not defined here.
         */
        private int operationType;//操作类型
        private float amount;//金额
        private String remark;//备注
        private String createTime;//时间
        /**
         * Object-typed like the ids, sitting beside the string rechargeConsume; the two are set
         * independently.
         */
        private Object rechargeConsumeFlag;
        private String rechargeConsume;
        
        public Object getMechanismId() {
            return mechanismId;
        }
        
        public void setMechanismId(Object mechanismId) {
            this.mechanismId = mechanismId;
        }
        
        public Object getStudentId() {
            return studentId;
        }
        
        public void setStudentId(Object studentId) {
            this.studentId = studentId;
        }
        
        public int getOperationType() {
            return operationType;
        }
        
        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }
        
        public float getAmount() {
            return amount;
        }
        
        public void setAmount(float amount) {
            this.amount = amount;
        }
        
        
        /**
         * "late fee" becomes "(late fee)", while null and "" come back unchanged. Passing the
         * getter's result back into setRemark would wrap it twice, giving "((late fee))".
         */
        public String getRemark() {  //备注不为空时加个括号
            if (!TextUtils.isEmpty(remark)) {
                return "(" + remark + ")";
            }
            return remark;
        }
        
        public void setRemark(String remark) {
            this.remark = remark;
        }
        
        public String getCreateTime() {
            return createTime;
        }
        
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        
        public Object getRechargeConsumeFlag() {
            return rechargeConsumeFlag;
        }
        
        public void setRechargeConsumeFlag(Object rechargeConsumeFlag) {
            this.rechargeConsumeFlag = rechargeConsumeFlag;
        }
        
        public String getRechargeConsume() {
            return rechargeConsume;
        }
        
        public void setRechargeConsume(String rechargeConsume) {
            this.rechargeConsume = rechargeConsume;
        }
    }
}
