/*
 * A mutable bean that holds a page number, a settle number and state, and a bill number and state.
 * It also has a readable toString for logging or debugging.
 */
package com.selnedex.Business.serviceprovider.upmodel;

public class ServiceBillDTO {
    private int currentPage;
    private String settleNo;
    /**
     * The state is kept as a bare int, which is 0 until set; no allowed range is checked.
     */
    private int settleState;
    private String billNo;
    private int billState;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getSettleNo() {
        return settleNo;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }

    public int getSettleState() {
        return settleState;
    }

    public void setSettleState(int settleState) {
        this.settleState = settleState;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    /**
     * Number fields print bare and string fields print inside single quotes, so a null settleNo
     * shows as settleNo='null'. For example, page 2 with everything else unset gives
     * ServiceBillDTO{currentPage=2, settleNo='null', settleState=0, billNo='null', billState=0}.
     */
    @Override
    public String toString() {
        return "ServiceBillDTO{" +
                "currentPage=" + currentPage +
                ", settleNo='" + settleNo + '\'' +
                ", settleState=" + settleState +
                ", billNo='" + billNo + '\'' +
                ", billState=" + billState +
                '}';
    }
}
