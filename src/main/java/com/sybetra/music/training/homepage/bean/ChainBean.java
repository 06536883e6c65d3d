/*
 * Response body that adds a mechanism count and a list of mechanism entries to the fields
 * inherited from ManagerHttpResult. The count is a separate field, and nothing here ties it to the
 * list's size, so code showing one should not assume it equals the other. Both are plain stored
 * values with no checks.
 */
package com.sybetra.music.training.homepage.bean;

import com.sybetra.music.training.base.http.ManagerHttpResult;

import java.util.List;

public class ChainBean extends ManagerHttpResult {

    private int mechanismCount;
    /**
     * Stays null until set, so callers should check it before iterating.
     */
    private List<ChainMechanismEntityBean> ChainMechanismEntity;

    public int getMechanismCount() {
        return mechanismCount;
    }

    public void setMechanismCount(int mechanismCount) {
        this.mechanismCount = mechanismCount;
    }

    public List<ChainMechanismEntityBean> getChainMechanismEntity() {
        return ChainMechanismEntity;
    }

    public void setChainMechanismEntity(List<ChainMechanismEntityBean> ChainMechanismEntity) {
        this.ChainMechanismEntity = ChainMechanismEntity;
    }

    /**
     * One mechanism in the list. Every field, including the headquarters flag, is held as a
     * String, so any flag test must compare text rather than numbers.
     */
    public static class ChainMechanismEntityBean {

        private String mechanismId;
        private String mechanismName;
        private String mechanismAddress;
        private String mechanismLeaderName;
        private String mechanismHeadquartersFlag;

        public String getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getMechanismAddress() {
            return mechanismAddress;
        }

        public void setMechanismAddress(String mechanismAddress) {
            this.mechanismAddress = mechanismAddress;
        }

        public String getMechanismLeaderName() {
            return mechanismLeaderName;
        }

        public void setMechanismLeaderName(String mechanismLeaderName) {
            this.mechanismLeaderName = mechanismLeaderName;
        }

        public String getMechanismHeadquartersFlag() {
            return mechanismHeadquartersFlag;
        }

        public void setMechanismHeadquartersFlag(String mechanismHeadquartersFlag) {
            this.mechanismHeadquartersFlag = mechanismHeadquartersFlag;
        }
    }
}
