package com.evdavio.pgate.data.models;

/**
 * One KYC strategy of the account push (key "kycstrategiesV2"), bound by Jackson; keys it does not
 * name are ignored by the push mapper.
 */
public class PushGatewayKYCStrategyV2 {

    /** The server's key of this identity check, sent back when the customer submits it. */
    private String id;
    /** What the check asks of the customer, shown on its card. */
    private String title;

    public PushGatewayKYCStrategyV2() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
