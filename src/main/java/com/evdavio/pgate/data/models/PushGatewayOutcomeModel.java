/*
 * Price and status update for one outcome from the push gateway, bound by Jackson through short
 * JSON keys that are also public constants. Each numeric field maps one key. The formatted price
 * comes from the pr key through its setter rather than through a field annotation.
 */
package com.evdavio.pgate.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class PushGatewayOutcomeModel {
    public static final String DECIMAL_PRICE = "prd";
    public static final String MARKET_ID = "mid";
    public static final String MARKET_STATUS = "ms";
    public static final String OUTCOME_ID = "oid";
    public static final String OUTCOME_STATUS = "os";
    public static final String PRICE_ID = "prid";
    public static final String PRICE = "pr";
    private static final String SP = "SP";
    @JsonProperty("prd")
    private double decimalPrice;
    private String formattedPrice;
    @JsonProperty("mid")
    private long marketId;
    @JsonProperty("ms")
    private int marketStatus;
    @JsonProperty("oid")
    private long outcomeId;
    @JsonProperty("os")
    private int outcomeStatus;
    @JsonProperty("prid")
    private long priceId;

    public PushGatewayOutcomeModel() {
    }

    public double getDecimalPrice() {
        return decimalPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public long getMarketId() {
        return marketId;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public long getOutcomeId() {
        return outcomeId;
    }

    public int getOutcomeStatus() {
        return outcomeStatus;
    }

    public long getPriceId() {
        return priceId;
    }

    public void setDecimalPrice(double decimalPrice) {
        this.decimalPrice = decimalPrice;
    }

    @JsonSetter(PRICE)
    public void setFormattedPrice(String price) {
        // An empty string becomes SP and any other price is stored unchanged, so "" stores SP and
        // "5/2" stores 5/2. A null argument throws NullPointerException from isEmpty.
        formattedPrice = price.isEmpty() ? SP : price;
    }

    public void setMarketId(long marketId) {
        this.marketId = marketId;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setOutcomeId(long outcomeId) {
        this.outcomeId = outcomeId;
    }

    public void setOutcomeStatus(int outcomeStatus) {
        this.outcomeStatus = outcomeStatus;
    }

    public void setPriceId(long priceId) {
        this.priceId = priceId;
    }
}
