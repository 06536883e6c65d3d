/*
 * Pairs a mechanism id with a selection flag. Serializable, so it can travel through Java
 * serialization such as Bundle extras.
 */
package com.sybetra.music.training.me.bean;

import java.io.Serializable;

public class SelectCollectionBean implements Serializable {
    /**
     * Defaults to false until setSelect is called.
     */
    private boolean isSelect;
    private String mechsmId;
    
    public boolean isSelect() {
        return isSelect;
    }
    
    public void setSelect(boolean select) {
        isSelect = select;
    }
    
    public String getMechsmId() {
        return mechsmId;
    }
    
    public void setMechsmId(String mechsmId) {
        this.mechsmId = mechsmId;
    }
}
