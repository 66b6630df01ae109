/*
 * Holds the filters for a paged goods base-lib search: certifiNum, classCoding, manufacturer,
 * seachName, suppierFirmId, productCatalog and the page number.
 */
package com.selnedex.Business.uploadVo;

public class GoodsBaseLibSearchDTO {
    private String certifiNum;
    private String classCoding;
    /**
     * currentPage and productCatalog are ints and read 0 until set, so an unset catalog filter
     * cannot be told apart from a catalog value of 0.
     */
    private int currentPage;
    private String manufacturer;
    private int productCatalog;
    private String seachName;
    /**
     * Same field name as in GoodsAddDTO, where it is also a String.
     */
    private String suppierFirmId;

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

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getProductCatalog() {
        return productCatalog;
    }

    public void setProductCatalog(int productCatalog) {
        this.productCatalog = productCatalog;
    }

    public String getSeachName() {
        return seachName;
    }

    public void setSeachName(String seachName) {
        this.seachName = seachName;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }
}
