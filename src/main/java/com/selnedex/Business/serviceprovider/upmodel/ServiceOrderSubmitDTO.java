/*
 * Gathers what one new order needs into a single object: four times, the purchaser and supplier
 * firm ids, a payment proof, two flags kept as text, the send and pay batches, and a list of goods
 * lines. The class only stores values and checks none of them. Any required field, format or total
 * must be ensured by whoever fills it before it is sent. goodsList starts null, not as an empty
 * list.
 */
package com.selnedex.Business.serviceprovider.upmodel;

import java.util.List;

/**
 * A new purchase order (GetMarketOrderAdd); sendInfo and payInfo are JSON texts of the batches.
 */
public class ServiceOrderSubmitDTO {
    /**
     * All four times are plain text; nothing here imposes a format or an order between them.
     */
    private String checkTime;
    private String orderTime;
    private String payTime;
    private String sendTime;
    private String purchaserFirmId;
    private String suppierFirmId;
    private String payProve;
    /**
     * isEndOrder and tradeType are text, not boolean or enum, so the exact values sent are
     * whatever the caller writes.
     */
    private String isEndOrder;
    private String tradeType;
    /**
     * Because these are already Strings, serializing this object writes them as quoted text
     * values, not as nested arrays.
     */
    private String sendInfo;
    private String payInfo;
    private List<GoodsListBean> goodsList;

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getPurchaserFirmId() {
        return purchaserFirmId;
    }

    public void setPurchaserFirmId(String purchaserFirmId) {
        this.purchaserFirmId = purchaserFirmId;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getPayProve() {
        return payProve;
    }

    public void setPayProve(String payProve) {
        this.payProve = payProve;
    }

    public String getIsEndOrder() {
        return isEndOrder;
    }

    public void setIsEndOrder(String isEndOrder) {
        this.isEndOrder = isEndOrder;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(String sendInfo) {
        this.sendInfo = sendInfo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line: batch, goods id, price, quantity and price type, each as text. Nothing here
     * multiplies price by quantity or checks that quantity is positive, so any line total is
     * worked out by the caller.
     */
    public static class GoodsListBean {
        private String batchId;
        private String goodsId;
        private String price;
        private String quantity;
        private String priceType;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

    }
}
