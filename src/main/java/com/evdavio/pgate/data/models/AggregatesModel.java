/*
 * Mutable holder for two counters, a cash-out count and a total count, both zero until their
 * setters are called.
 */
package com.evdavio.pgate.data.models;

public class AggregatesModel {

    private int cashOutCount;

    private int totalCount;

    public int getCashOutCount() {
        return cashOutCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCashOutCount(int cashOutCount) {
        this.cashOutCount = cashOutCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
