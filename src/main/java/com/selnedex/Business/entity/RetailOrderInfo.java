/*
 * Holds one retail order as a flat set of string fields plus the list of its goods lines, with a
 * getter and a setter per field and no logic between them. Codes such as order state, closing type
 * and OTC flag are kept as their raw string values, so any meaning is applied by the code that
 * reads them. Instances are the rows of the page list in RetailOrderSearchResultInfo. Nothing here
 * checks values or needs calls in any order, so a field that was never set reads as null.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class RetailOrderInfo {

	/**
	 * The raw code string is stored as given: the setter accepts any value, null included, so
	 * callers must compare it with the string codes themselves.
	 */
	private String objectionFlag;//是否发起举证(当前订单分拣单位发起了异议需要发货方举证给分拣清单:1不需要/2需要)
	private String orderStateStr;//订单状态（文字描述）
	private String buyerUserId;//采购商用户ID
	private String closedType;//订单结束方式:1买家，2卖家，3系统,4有问题

	private String evalState;//评价状态(已评价, 未评价, 未评完, 已追加评价)
	/**
	 * The goods count is text, not a number, so callers must parse it before doing arithmetic; no
	 * code here derives it from the size of orderGoodsList.
	 */
	private String goodsCount;//商品数
	private String isBuyerDlyRecvGoods;//收货方是否已经配送,1已配送,2未配送
	private String isOtc;//是否OTC订单,0非OTC销售订单(含处方药),1OTC销售订单
	private String modifyTime;//订单更新时间
	private String oprState;//操作状态
	/**
	 * The goods lines of this order; the list reference is stored and returned as it is, so a
	 * caller that changes the returned list changes this object too.
	 */
	private List<RetailOrderGoodsInfo> orderGoodsList;
	private String orderNo;//订单编号

	/**
	 * The code is a string, so comparisons must be string equality ("9", not the int 9);
	 * orderStateStr is a separate field and no code here keeps the two in step.
	 */
	private String orderState;//订单状态:1-订单提交,2-同意订单,3-拒绝订单,4-订单确认,5-订单取消,6-订单配送,8-取消配送,9-订单完成,10-申退完成,11-拒绝申退,12-申退失败,15-过期作废,20-申退申请,21-我方已送
	private String orderTime;//下单日期
	/**
	 * The amount is kept as text; parse it before adding or comparing, since string order puts
	 * "10" before "9".
	 */
	private String payableAmount;//应付金额

	private String sellerFirmId;//销售方企业编号
	private String sellerFirmImg;//销售方单位图标
	private String sellerFirmName;//销售方单位名称

	public String getObjectionFlag() {
		return objectionFlag;
	}

	public void setObjectionFlag(String objectionFlag) {
		this.objectionFlag = objectionFlag;
	}

	public String getOrderStateStr() {
		return orderStateStr;
	}

	public void setOrderStateStr(String orderStateStr) {
		this.orderStateStr = orderStateStr;
	}

	public String getClosedType() {
		return closedType;
	}

	public void setClosedType(String closedType) {
		this.closedType = closedType;
	}

	public String getEvalState() {
		return evalState;
	}

	public void setEvalState(String evalState) {
		this.evalState = evalState;
	}

	public String getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}

	public String getIsBuyerDlyRecvGoods() {
		return isBuyerDlyRecvGoods;
	}

	public void setIsBuyerDlyRecvGoods(String isBuyerDlyRecvGoods) {
		this.isBuyerDlyRecvGoods = isBuyerDlyRecvGoods;
	}

	public String getIsOtc() {
		return isOtc;
	}

	public void setIsOtc(String isOtc) {
		this.isOtc = isOtc;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getOprState() {
		return oprState;
	}

	public void setOprState(String oprState) {
		this.oprState = oprState;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
	}

	public String getSellerFirmId() {
		return sellerFirmId;
	}

	public void setSellerFirmId(String sellerFirmId) {
		this.sellerFirmId = sellerFirmId;
	}

	public String getSellerFirmImg() {
		return sellerFirmImg;
	}

	public void setSellerFirmImg(String sellerFirmImg) {
		this.sellerFirmImg = sellerFirmImg;
	}

	public String getSellerFirmName() {
		return sellerFirmName;
	}

	public void setSellerFirmName(String sellerFirmName) {
		this.sellerFirmName = sellerFirmName;
	}

	public String getBuyerUserId() {
		return buyerUserId;
	}
	public void setBuyerUserId(String buyerUserId) {
		this.buyerUserId = buyerUserId;
	}

	public List<RetailOrderGoodsInfo> getOrderGoodsList() {
		return orderGoodsList;
	}

	public void setOrderGoodsList(List<RetailOrderGoodsInfo> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}
}
