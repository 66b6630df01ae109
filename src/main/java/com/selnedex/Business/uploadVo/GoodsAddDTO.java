/*
 * Carries everything needed to add a goods item together with its first batch. The outer class
 * holds goods-level data such as certifiNum, manufactory, packing numbers, sale rules, guide price
 * and up to five image strings. The nested BatchAddDTOBean holds one batch's number, production
 * times, stock, no-tax prices and per-level price list, and LevelPriceListDTOBean models a level
 * price with int fields. All three types are plain holders: setters store values as given and
 * getters return the stored references.
 */
package com.selnedex.Business.uploadVo;

import com.selnedex.Business.entity.LevelPriceInfo;

import java.util.List;

public class GoodsAddDTO {
    /**
     * Null until setBatchAddDTO is called, so code reading it must handle a request that carries
     * no batch.
     */
    private BatchAddDTOBean batchAddDTO;
    /**
     * centerPackNum and pkgPackingNum are ints here and default to 0, whereas GoodsEditDTO keeps
     * both as Strings; copying between the two needs a conversion.
     */
    private int centerPackNum;
    private String certifiNum;
    private String chargeUnit;
    private String clMinBuy;
    private String clType;
    private String goodsCode;
    /**
     * Five fixed image slots; a sixth image has no field to go into, and unused slots stay null.
     */
    private String goodsImg1;
    private String goodsImg2;
    private String goodsImg3;
    private String goodsImg4;
    private String goodsImg5;
    /**
     * Kept as text like the other price and count Strings here, with no numeric parsing in this
     * class.
     */
    private String guidePrice;
    /**
     * isDraft and isWholeSell are Strings, not booleans, so this class accepts any text for them.
     */
    private String isDraft;
    private String isWholeSell;
    private String manufactory;
    private String manufactoryAddr;
    private String packingSpec;
    /**
     * A String here, while GoodsBaseLibSearchDTO keeps its productCatalog as an int.
     */
    private String productCatalog;
    private String saleCtrl;
    private String sellType;
    private String suppierFirmId;
    private String wholeMinBuyNum;
    /**
     * Declared last, though its accessors come first in the class; as an int it reads 0 until set.
     */
    private int pkgPackingNum;

    public int getPkgPackingNum() {
        return pkgPackingNum;
    }

    public void setPkgPackingNum(int pkgPackingNum) {
        this.pkgPackingNum = pkgPackingNum;
    }

    public BatchAddDTOBean getBatchAddDTO() {
        return batchAddDTO;
    }

    public void setBatchAddDTO(BatchAddDTOBean batchAddDTO) {
        this.batchAddDTO = batchAddDTO;
    }

    public int getCenterPackNum() {
        return centerPackNum;
    }

    public void setCenterPackNum(int centerPackNum) {
        this.centerPackNum = centerPackNum;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getClMinBuy() {
        return clMinBuy;
    }

    public void setClMinBuy(String clMinBuy) {
        this.clMinBuy = clMinBuy;
    }

    public String getClType() {
        return clType;
    }

    public void setClType(String clType) {
        this.clType = clType;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImg1() {
        return goodsImg1;
    }

    public void setGoodsImg1(String goodsImg1) {
        this.goodsImg1 = goodsImg1;
    }

    public String getGoodsImg2() {
        return goodsImg2;
    }

    public void setGoodsImg2(String goodsImg2) {
        this.goodsImg2 = goodsImg2;
    }

    public String getGoodsImg3() {
        return goodsImg3;
    }

    public void setGoodsImg3(String goodsImg3) {
        this.goodsImg3 = goodsImg3;
    }

    public String getGoodsImg4() {
        return goodsImg4;
    }

    public void setGoodsImg4(String goodsImg4) {
        this.goodsImg4 = goodsImg4;
    }

    public String getGoodsImg5() {
        return goodsImg5;
    }

    public void setGoodsImg5(String goodsImg5) {
        this.goodsImg5 = goodsImg5;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getIsWholeSell() {
        return isWholeSell;
    }

    public void setIsWholeSell(String isWholeSell) {
        this.isWholeSell = isWholeSell;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getManufactoryAddr() {
        return manufactoryAddr;
    }

    public void setManufactoryAddr(String manufactoryAddr) {
        this.manufactoryAddr = manufactoryAddr;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public String getProductCatalog() {
        return productCatalog;
    }

    public void setProductCatalog(String productCatalog) {
        this.productCatalog = productCatalog;
    }

    public String getSaleCtrl() {
        return saleCtrl;
    }

    public void setSaleCtrl(String saleCtrl) {
        this.saleCtrl = saleCtrl;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getWholeMinBuyNum() {
        return wholeMinBuyNum;
    }

    public void setWholeMinBuyNum(String wholeMinBuyNum) {
        this.wholeMinBuyNum = wholeMinBuyNum;
    }

    /**
     * Static nested, so it can be created without a GoodsAddDTO instance. It holds the batch part
     * of an add request and lacks the batchId, batchState and modifyTime that BatchEditDTO
     * carries.
     */
    public static class BatchAddDTOBean {
        private String batchNum;
        private String batchProdEndTime;
        private String batchProdTime;
        private String goodsId;
        /**
         * Stock and both no-tax prices are Strings, as in BatchEditDTO, so a value like "9.50"
         * passes through unchanged.
         */
        private String stock;
        private String wholeNotaxPrice;
        private String zeroNotaxPrice;
        /**
         * Holds LevelPriceInfo entries from the entity package and is null until set.
         */
        private List<LevelPriceInfo> levelPriceListDTO;

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getBatchProdEndTime() {
            return batchProdEndTime;
        }

        public void setBatchProdEndTime(String batchProdEndTime) {
            this.batchProdEndTime = batchProdEndTime;
        }

        public String getBatchProdTime() {
            return batchProdTime;
        }

        public void setBatchProdTime(String batchProdTime) {
            this.batchProdTime = batchProdTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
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

        /**
         * Hands back the stored list itself, so adding to it changes this bean's contents.
         */
        public List<LevelPriceInfo> getLevelPriceListDTO() {
            return levelPriceListDTO;
        }

        public void setLevelPriceListDTO(List<LevelPriceInfo> levelPriceListDTO) {
            this.levelPriceListDTO = levelPriceListDTO;
        }

        /**
         * Static nested inside BatchAddDTOBean; it pairs a level id and name with a whole and a
         * zero no-tax price.
         */
        public static class LevelPriceListDTOBean {
            private int levelId;
            private String levelName;
            /**
             * Both prices here are ints, which hold whole numbers only and default to 0, unlike
             * the String prices of the enclosing batch bean.
             */
            private int wholeNotaxPrice;
            private int zeroNotaxPrice;

            public int getLevelId() {
                return levelId;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public int getWholeNotaxPrice() {
                return wholeNotaxPrice;
            }

            /**
             * Takes an int, so a caller holding a price string must parse it first; a value beyond
             * the int range cannot be stored.
             */
            public void setWholeNotaxPrice(int wholeNotaxPrice) {
                this.wholeNotaxPrice = wholeNotaxPrice;
            }

            public int getZeroNotaxPrice() {
                return zeroNotaxPrice;
            }

            public void setZeroNotaxPrice(int zeroNotaxPrice) {
                this.zeroNotaxPrice = zeroNotaxPrice;
            }
        }
    }
}
