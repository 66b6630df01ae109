/*
 * Holds one goods entry's base data as twenty-one String fields, each with a plain getter and
 * setter that store and return the value unchanged. The data covers codes, ids, category fields,
 * names, manufacturer, packing spec and scope texts. Flags such as isPublish and isOtc are text
 * rather than booleans, and an unset field reads as null. No field is derived from another, and
 * the class does not implement Serializable.
 */
package com.selnedex.Business.entity;

public class GoodsBaseLibInfo {

    /**
     * The getter returns the stored text as is, so checking this flag means comparing strings and
     * also handling null.
     */
    private String isPublish;
    private String goodsCode;
    private String goodsId;
    private String brand;
    /**
     * catFullName, catId, catName and catNameNew are independent; setting one never updates the
     * others, so callers keep them consistent.
     */
    private String catFullName;
    private String catId;
    private String catName;
    private String catNameNew;
    /**
     * Shares its name and String type with certifiNum in DiscountInfo, so the value can be copied
     * across directly.
     */
    private String certifiNum;
    /**
     * classCoding and classCodingNew are separate fields, and neither getter falls back to the
     * other when one is null.
     */
    private String classCoding;
    private String classCodingNew;
    private String imgUrlMaster;
    private String isOtc;
    /**
     * Named manufacturer here but manufactory in DiscountInfo, so copying between the two classes
     * means mapping the names by hand.
     */
    private String manufacturer;
    private String manufacturerAbbr;
    private String packingSpec;
    private String prodCode;
    private String prodName;
    private String prodNameEn;
    /**
     * scope and scopeB2bNew are both kept, and neither getter falls back to the other.
     */
    private String scope;
    private String scopeB2bNew;

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCatFullName() {
        return catFullName;
    }

    public void setCatFullName(String catFullName) {
        this.catFullName = catFullName;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatNameNew() {
        return catNameNew;
    }

    public void setCatNameNew(String catNameNew) {
        this.catNameNew = catNameNew;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getClassCoding() {
        return classCoding;
    }

    public void setClassCoding(String classCoding) {
        this.classCoding = classCoding;
    }

    public String getClassCodingNew() {
        return classCodingNew;
    }

    public void setClassCodingNew(String classCodingNew) {
        this.classCodingNew = classCodingNew;
    }

    public String getImgUrlMaster() {
        return imgUrlMaster;
    }

    public void setImgUrlMaster(String imgUrlMaster) {
        this.imgUrlMaster = imgUrlMaster;
    }

    public String getIsOtc() {
        return isOtc;
    }

    public void setIsOtc(String isOtc) {
        this.isOtc = isOtc;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturerAbbr() {
        return manufacturerAbbr;
    }

    public void setManufacturerAbbr(String manufacturerAbbr) {
        this.manufacturerAbbr = manufacturerAbbr;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdNameEn() {
        return prodNameEn;
    }

    public void setProdNameEn(String prodNameEn) {
        this.prodNameEn = prodNameEn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScopeB2bNew() {
        return scopeB2bNew;
    }

    public void setScopeB2bNew(String scopeB2bNew) {
        this.scopeB2bNew = scopeB2bNew;
    }
}
