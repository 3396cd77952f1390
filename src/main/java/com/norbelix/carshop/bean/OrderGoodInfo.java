/*
 * Plain data holder for one ordered item as shown in the order list. Every value is kept as a
 * display string with a getter and setter pair.
 */
package com.norbelix.carshop.bean;

/**
 * 订单商品信息
 */
public class OrderGoodInfo {
    /**
     * Fields stay null until set; the adapter passes them straight to setText, where null shows as
     * empty text.
     */
    private String description;
    private String time;
    private String status;
    /**
     * Price, count and total are strings, so they are displayed as received and never calculated
     * in this class.
     */
    private String price;
    private String goodImgUrl;
    private String number;
    private String totalPay;
    private String referenceId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodImgUrl() {
        return goodImgUrl;
    }

    public void setGoodImgUrl(String goodImgUrl) {
        this.goodImgUrl = goodImgUrl;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
