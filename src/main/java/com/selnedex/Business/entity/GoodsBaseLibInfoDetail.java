/*
 * Holds one product's descriptive record as plain mutable fields, with getters and setters and no
 * other logic. Every scalar attribute is a String, including ones whose names suggest dates, month
 * counts, rates or yes/no flags, so any parsing or comparison falls to the caller. The only
 * structured part is levelList, a list of nested LevelListBean records that is stored and returned
 * by reference. Nothing is validated or defaulted: a field stays null until its setter, or a
 * reflective mapper writing the field, fills it.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class GoodsBaseLibInfoDetail {
    private String prodCode;
    private String productCatalog;
    private String manufacturer;
    /**
     * Kept as text, so arithmetic on it needs parsing first. Integer.parseInt throws
     * NumberFormatException on null or non-numeric input, so a missing value must be checked
     * before conversion.
     */
    private String effectMonths;
    /**
     * A flag held as a String, not a boolean. This class maps no values to true or false, so
     * callers compare against whatever exact text the data source supplies.
     */
    private String isImport;
    private String certifiNum;
    private String prodName;
    private String prodNameEn;
    private String manufacturerAbbr;
    private String manufacturerAddr;
    private String packingSpec;
    private String chargeUnit;
    /**
     * Stored with no numeric check, so a rate of "10" stays the string "10" and must be parsed
     * before any multiplication.
     */
    private String packingUnitRate;
    /**
     * No date type or format is enforced, and the string comes back exactly as set. Ordering two
     * values with compareTo matches date order only when both use the same fixed-width layout.
     */
    private String expireDate;
    private String classCoding;
    /**
     * Independent of classCoding: setting either one leaves the other unchanged. The same holds
     * for the other pairs below, catName with catNameNew and scopeB2b with scopeB2bNew.
     */
    private String classCodingNew;
    private String otcLevel;
    private String brand;
    private String brandId;
    private String scope;
    private String catName;
    private String catFullName;
    private String catNameNew;
    /**
     * Separate from otcLevel, and no code here keeps the two consistent, so a record can carry one
     * without the other.
     */
    private String isOtc;
    private String imgUrlMaster;
    private String scopeB2b;
    private String scopeB2bNew;
    private String abbrCode;
    private String prodType;
    private String catId;
    /**
     * A single String, not a List. If it carries several entries, splitting them is left to the
     * caller.
     */
    private String firmCat2List;
    private String showType;
    /**
     * Null until setLevelList is called, so code that iterates getLevelList must check for null as
     * well as for an empty list.
     */
    private List<LevelListBean> levelList;

    /**
     * Returns the held list itself, not a copy, so adding or removing items through the result
     * changes this object's contents.
     */
    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits the caller makes to that
     * list show through getLevelList.
     */
    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProductCatalog() {
        return productCatalog;
    }

    public void setProductCatalog(String productCatalog) {
        this.productCatalog = productCatalog;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getEffectMonths() {
        return effectMonths;
    }

    public void setEffectMonths(String effectMonths) {
        this.effectMonths = effectMonths;
    }

    public String getIsImport() {
        return isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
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

    public String getManufacturerAbbr() {
        return manufacturerAbbr;
    }

    public void setManufacturerAbbr(String manufacturerAbbr) {
        this.manufacturerAbbr = manufacturerAbbr;
    }

    public String getManufacturerAddr() {
        return manufacturerAddr;
    }

    public void setManufacturerAddr(String manufacturerAddr) {
        this.manufacturerAddr = manufacturerAddr;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getPackingUnitRate() {
        return packingUnitRate;
    }

    public void setPackingUnitRate(String packingUnitRate) {
        this.packingUnitRate = packingUnitRate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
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

    public String getOtcLevel() {
        return otcLevel;
    }

    public void setOtcLevel(String otcLevel) {
        this.otcLevel = otcLevel;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatFullName() {
        return catFullName;
    }

    public void setCatFullName(String catFullName) {
        this.catFullName = catFullName;
    }

    public String getCatNameNew() {
        return catNameNew;
    }

    public void setCatNameNew(String catNameNew) {
        this.catNameNew = catNameNew;
    }

    public String getIsOtc() {
        return isOtc;
    }

    public void setIsOtc(String isOtc) {
        this.isOtc = isOtc;
    }

    public String getImgUrlMaster() {
        return imgUrlMaster;
    }

    public void setImgUrlMaster(String imgUrlMaster) {
        this.imgUrlMaster = imgUrlMaster;
    }

    public String getScopeB2b() {
        return scopeB2b;
    }

    public void setScopeB2b(String scopeB2b) {
        this.scopeB2b = scopeB2b;
    }

    public String getScopeB2bNew() {
        return scopeB2bNew;
    }

    public void setScopeB2bNew(String scopeB2bNew) {
        this.scopeB2bNew = scopeB2bNew;
    }

    public String getAbbrCode() {
        return abbrCode;
    }

    public void setAbbrCode(String abbrCode) {
        this.abbrCode = abbrCode;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getFirmCat2List() {
        return firmCat2List;
    }

    public void setFirmCat2List(String firmCat2List) {
        this.firmCat2List = firmCat2List;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * One entry of levelList, with plain fields only. Being static, it can be created without an
     * enclosing GoodsBaseLibInfoDetail instance.
     */
    public static class LevelListBean {
        private String erpLevelId;
        /**
         * An int, so when no value is set it reads 0, which cannot be told apart from a real id of
         * 0.
         */
        private int id;
        private String levelName;
        private String remark;
        /**
         * Typed int here, while GoodsItemInfo keeps a field of the same name as a String. Copying
         * between the two needs Integer.parseInt one way and String.valueOf the other, and an
         * unset value here reads 0.
         */
        private int suppierFirmId;

        public String getErpLevelId() {
            return erpLevelId;
        }

        public void setErpLevelId(String erpLevelId) {
            this.erpLevelId = erpLevelId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSuppierFirmId() {
            return suppierFirmId;
        }

        public void setSuppierFirmId(int suppierFirmId) {
            this.suppierFirmId = suppierFirmId;
        }
    }
}
