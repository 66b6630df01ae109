package com.selnedex.Business.entity;

/**
 * One goods line of a retail order in the order lists (RetailOrderInfo.orderGoodsList), kept as
 * text like the order itself.
 */
public class RetailOrderGoodsInfo {

	private String goodsImg;//商品图片
	private String goodsTitle;//商品名称
	private String packingSpec;//规格
	private String sellPrice;//售价
	private String quantity;//数量

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public String getPackingSpec() {
		return packingSpec;
	}

	public void setPackingSpec(String packingSpec) {
		this.packingSpec = packingSpec;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
