/*
 * Carries one goods listing: product and supplier attributes, prices and flags as Strings, two int
 * fields, and batch data held both as a list of BatchListBean records and as a BatchListInfo
 * object. It and its nested batch record implement Serializable, so an instance with a filled
 * batch list can be written with Java serialization. The nested record also carries Gson name
 * mappings that line its renamed fields up with JSON keys. Apart from those annotations there is
 * no logic, only accessors that store and return values as given.
 */
package com.selnedex.Business.entity;

import com.alibaba.fastjson.serializer.SerializeFilter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsItemInfo implements Serializable {
    private String actTitle;
    /**
     * These top-level batch fields sit alongside the records in batchList, and the class keeps no
     * link between them, so this id need not match any entry.
     */
    private String batchId;
    private String batchNum;
    private String batchTotalSale;
    private String defaultImg;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String isBasicMedc; //是否基础药品
    private String isCoupon;//是否可用优惠券
    private String isCtrlSale;//是否控销
    private String isPromotion;//是否促销
    private String isShowPrice;//是否显示价格
    private String manufactory;//生产厂家
    private String manufactoryAbbr;//生产厂家缩写
    private String packingSpec;//包装规格
    /**
     * An int, unlike most flags here, so a listing whose source omits it reads 0. The meaning of
     * each number is not defined in this class.
     */
    private int sellType;//可售类型
    private String suppierFirmId;//供应商id
    private String suppierFirmName;//供应商名称
    /**
     * Both prices are text, so comparing or summing them requires parsing. For example, new
     * BigDecimal("12.50") works, but the constructor throws on null or non-numeric strings.
     */
    private String wholePrice;//整件批号联动售价
    private String zeroPrice;//散批批号联动售价
    private String goodsCode;//商品编码
    /**
     * The list reference is kept and returned as is. Because the list is serialized with its
     * owner, every element must be Serializable, which BatchListBean is.
     */
    private List<BatchListBean> batchList;
    /**
     * A second, separate holder of batch data. It is not derived from batchList, and setting one
     * leaves the other unchanged.
     */
    private BatchListInfo batchListPage;
    private String suppierFirmContact;//供应商联系电话
    private String goodsState;
    private String certifiNum;
    private String catName;
    private String chargeUnit;
    /**
     * Three separate String fields declared together. Each has its own getter and setter, and none
     * is checked against the others.
     */
    private String type, saleCtrl, saleType;
    private String goodsType;
    /**
     * Both counts are Strings, so they need parsing before any arithmetic, and nothing here checks
     * them against the size of batchList.
     */
    private String onShelfBatchCount, offShelfBatchCount;
    /**
     * An int, so an absent value reads 0. The batch records keep their own stock as a String, and
     * nothing sums those into this total.
     */
    private int totalStock;

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSaleCtrl() {
        return saleCtrl;
    }

    public void setSaleCtrl(String saleCtrl) {
        this.saleCtrl = saleCtrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getOnShelfBatchCount() {
        return onShelfBatchCount;
    }

    public void setOnShelfBatchCount(String onShelfBatchCount) {
        this.onShelfBatchCount = onShelfBatchCount;
    }

    public String getOffShelfBatchCount() {
        return offShelfBatchCount;
    }

    public void setOffShelfBatchCount(String offShelfBatchCount) {
        this.offShelfBatchCount = offShelfBatchCount;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getBatchTotalSale() {
        return batchTotalSale;
    }

    public void setBatchTotalSale(String batchTotalSale) {
        this.batchTotalSale = batchTotalSale;
    }

    public String getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIsBasicMedc() {
        return isBasicMedc;
    }

    public void setIsBasicMedc(String isBasicMedc) {
        this.isBasicMedc = isBasicMedc;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getIsCtrlSale() {
        return isCtrlSale;
    }

    public void setIsCtrlSale(String isCtrlSale) {
        this.isCtrlSale = isCtrlSale;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getIsShowPrice() {
        return isShowPrice;
    }

    public void setIsShowPrice(String isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getManufactoryAbbr() {
        return manufactoryAbbr;
    }

    public void setManufactoryAbbr(String manufactoryAbbr) {
        this.manufactoryAbbr = manufactoryAbbr;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getSuppierFirmName() {
        return suppierFirmName;
    }

    public void setSuppierFirmName(String suppierFirmName) {
        this.suppierFirmName = suppierFirmName;
    }

    public String getWholePrice() {
        return wholePrice;
    }

    public void setWholePrice(String wholePrice) {
        this.wholePrice = wholePrice;
    }

    public String getZeroPrice() {
        return zeroPrice;
    }

    public void setZeroPrice(String zeroPrice) {
        this.zeroPrice = zeroPrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so edits through the result
     * change this object.
     */
    public List<BatchListBean> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<BatchListBean> batchList) {
        this.batchList = batchList;
    }

    public BatchListInfo getBatchListPage() {
        return batchListPage;
    }

    public void setBatchListPage(BatchListInfo batchListPage) {
        this.batchListPage = batchListPage;
    }

    public String getSuppierFirmContact() {
        return suppierFirmContact;
    }

    public void setSuppierFirmContact(String suppierFirmContact) {
        this.suppierFirmContact = suppierFirmContact;
    }

    /**
     * One batch entry. It implements fastjson's SerializeFilter, an interface declaring no
     * methods, so it adds no filtering code of its own. It also implements Serializable, which
     * lets it travel inside a serialized GoodsItemInfo.
     */
    public static class BatchListBean implements SerializeFilter, Serializable {

        /**
         * Gson reads and writes this field under the JSON key "batchId", the same key the outer
         * class uses for its own batchId field. Each nested batch object therefore fills batchIdX,
         * while the top-level key fills the outer field. The mapping is Gson's and applies when
         * Gson does the conversion.
         */
        @SerializedName("batchId")
        private String batchIdX;
        /**
         * The same mapping for "batchNum": the nested key lands in batchNumX and the top-level key
         * in the outer batchNum field.
         */
        @SerializedName("batchNum")
        private String batchNumX;
        /**
         * Per-batch stock as text, so it needs parsing before batches can be added together.
         */
        private String stock;
        /**
         * A time kept as a string with no format check, returned exactly as received.
         */
        private String batchProduceTime;
        private String batchState;
        private String adObjectType;
        private String totalSale;
        private String priceType;
        /**
         * Both untaxed prices are stored as text alongside priceType. No code here chooses between
         * whole and zero pricing or applies priceType, so callers make that choice.
         */
        private String wholeNotaxPrice;
        private String zeroNotaxPrice;

        public String getBatchIdX() {
            return batchIdX;
        }

        public void setBatchIdX(String batchIdX) {
            this.batchIdX = batchIdX;
        }

        public String getBatchNumX() {
            return batchNumX;
        }

        public void setBatchNumX(String batchNumX) {
            this.batchNumX = batchNumX;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getBatchProduceTime() {
            return batchProduceTime;
        }

        public void setBatchProduceTime(String batchProduceTime) {
            this.batchProduceTime = batchProduceTime;
        }

        public String getBatchState() {
            return batchState;
        }

        public void setBatchState(String batchState) {
            this.batchState = batchState;
        }

        public String getAdObjectType() {
            return adObjectType;
        }

        public void setAdObjectType(String adObjectType) {
            this.adObjectType = adObjectType;
        }

        public String getTotalSale() {
            return totalSale;
        }

        public void setTotalSale(String totalSale) {
            this.totalSale = totalSale;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getWholeNotaxPrice() {
            return wholeNotaxPrice;
        }

        public void setWholeNotaxPrice(String wholeNotaxPrice) {
            this.wholeNotaxPrice = wholeNotaxPrice;
        }

        public String getZeroNotaxPrice() {
            return zeroNotaxPrice;
        }

        public void setZeroNotaxPrice(String zeroNotaxPrice) {
            this.zeroNotaxPrice = zeroNotaxPrice;
        }
    }
}
