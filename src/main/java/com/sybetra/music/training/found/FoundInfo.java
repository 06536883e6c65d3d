/*
 * Models one discovery item and, through the same type, a whole response: GeneralDiscoveryList and
 * TopDiscoveryList hold nested FoundInfo lists. FoundContentModule hands one FoundInfo from each
 * listing or search response to its callback, so the class serves both as container and as item.
 * All members are plain getters and setters with no checks, so absent strings stay null and absent
 * ints read as 0.
 */
package com.sybetra.music.training.found;

import java.util.ArrayList;

public class FoundInfo {

    /**
     * FoundFragment reads find_url and find_id when a row is tapped and passes them on as the
     * webView_url and find_id extras, with the id converted to its decimal string.
     */
    private String find_url;
    private String find_picture;
    private String find_title;
    /**
     * find_frequency is an int while readNum below is a String; both exist side by side with no
     * conversion between them.
     */
    private int find_frequency;
    private int find_id;
    private int find_type;
    private String create_time;
    private String imageUrl;


    /**
     * title, readNum, releseTime and url form a second set of fields next to the find_ prefixed
     * ones; nothing here copies values between, say, title and find_title.
     */
    private String title;
    private String readNum;

    private String releseTime;
    private String url;

    private ArrayList<FoundInfo> GeneralDiscoveryList;
    private ArrayList<FoundInfo> TopDiscoveryList;


    public ArrayList<FoundInfo> getGeneralDiscoveryList()
    {
        return GeneralDiscoveryList;
    }

    /**
     * The parameter starts lowercase while the field is capitalized, so the plain assignment
     * reaches the field without needing this.
     */
    public void setGeneralDiscoveryList(ArrayList<FoundInfo> generalDiscoveryList)
    {
        GeneralDiscoveryList = generalDiscoveryList;
    }

    public ArrayList<FoundInfo> getTopDiscoveryList()
    {
        return TopDiscoveryList;
    }

    public void setTopDiscoveryList(ArrayList<FoundInfo> topDiscoveryList)
    {
        TopDiscoveryList = topDiscoveryList;
    }

    public String getFind_url() {
        return find_url;
    }

    public void setFind_url(String find_url) {
        this.find_url = find_url;
    }

    public String getFind_picture() {
        return find_picture;
    }

    public void setFind_picture(String find_picture) {
        this.find_picture = find_picture;
    }

    public String getFind_title() {
        return find_title;
    }

    public void setFind_title(String find_title) {
        this.find_title = find_title;
    }

    public int getFind_frequency() {
        return find_frequency;
    }

    public void setFind_frequency(int find_frequency) {
        this.find_frequency = find_frequency;
    }

    public int getFind_id() {
        return find_id;
    }

    public void setFind_id(int find_id) {
        this.find_id = find_id;
    }

    public int getFind_type() {
        return find_type;
    }

    public void setFind_type(int find_type) {
        this.find_type = find_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getReleseTime() {
        return releseTime;
    }

    public void setReleseTime(String releseTime) {
        this.releseTime = releseTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
