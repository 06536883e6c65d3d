/*
 * Holds the coupon page's default price, kept as a string, and the list of coupon image URLs that
 * TakeTicketAdapter shows.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 领券页：体验券价值和券图片
 */
public class TakeTicketData {

    private String defaultPrice;
    private List<String> ticketUrlList;

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public List<String> getTicketUrlList() {
        return ticketUrlList;
    }
}
