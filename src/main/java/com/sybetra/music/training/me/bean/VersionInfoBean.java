/*
 * Holds version update details in public camelCase fields, exposed through snake_case named
 * accessors. Both paths read and write the same fields.
 */
package com.sybetra.music.training.me.bean;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VersionInfoBean {
    public String appName;
    public String serverVersion;
    // A string rather than a boolean, so callers must compare its text to decide whether the
    // update is forced.
    public String isForce;
    public String updateUrl;
    public String upgradeInfo;
    
    // The accessor names differ from the field names, so tools that pair getters with fields by
    // name will not match them.
    public String getApp_name() {
        return appName;
    }
    
    public void setApp_name(String app_name) {
        this.appName = app_name;
    }
    
    public String getServer_version() {
        return serverVersion;
    }
    
    public void setServer_version(String server_version) {
        this.serverVersion = server_version;
    }
    
    public String getIs_force() {
        return isForce;
    }
    
    public void setIs_force(String is_force) {
        this.isForce = is_force;
    }
    
    public String getUpdate_url() {
        return updateUrl;
    }
    
    public void setUpdate_url(String update_url) {
        this.updateUrl = update_url;
    }
    
    public String getUpgrade_info() {
        return upgradeInfo;
    }
    
    public void setUpgrade_info(String upgrade_info) {
        this.upgradeInfo = upgrade_info;
    }
}
