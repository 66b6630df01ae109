/*
 * Describes one shipment: when it was sent, the express company, the tracking number and phone,
 * and the goods lines, typed as service provider goods page rows, that went in it. The only
 * constructor takes all five values, so every instance starts with every field assigned. Plain
 * accessors then read or replace single fields, and toString prints every field.
 */
package com.selnedex.Business.entity;

import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;

import java.util.List;

public class SendGoodsTimeInfo {
	/**发货时间*/
    private String sendTime;
    /**快递公司*/
    private ExpressCompanyInfo express=null;
    /**
     * These empty-string defaults never survive, because the only constructor assigns every field;
     * passing null there leaves the field null.
     */
    private String expressNum="";
    private String expressPhone="";
    /**商品*/
    private List<ServiceGoodsInfo.PageDataBean> goods;
    public SendGoodsTimeInfo(String sendTime,ExpressCompanyInfo express,String expressNum,String expressPhone,List<ServiceGoodsInfo.PageDataBean> goods){
        this.sendTime=sendTime;
        this.express=express;
        this.expressNum=expressNum;
        this.expressPhone=expressPhone;
        this.goods=goods;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public ExpressCompanyInfo getExpress() {
        return express;
    }

    public void setExpress(ExpressCompanyInfo express) {
        this.express = express;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public List<ServiceGoodsInfo.PageDataBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ServiceGoodsInfo.PageDataBean> goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        // The text is built by string concatenation, so null fields print as the word null, and
        // express and goods are rendered by their own toString.
        return "SendGoodsTimeInfo{" +
                "sendTime='" + sendTime + '\'' +
                ", express=" + express +
                ", expressNum='" + expressNum + '\'' +
                ", expressPhone='" + expressPhone + '\'' +
                ", goods=" + goods +
                '}';
    }
}
