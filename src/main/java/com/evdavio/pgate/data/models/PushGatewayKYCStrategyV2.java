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
    /** The identity provider that the card's main button starts the check with. */
    private String strategyForMainBtn;
    /** The identity providers the check may also be started with, in the card's order. */
    private String[] providerStrategies;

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

    public String getStrategyForMainBtn() {
        return strategyForMainBtn;
    }

    public void setStrategyForMainBtn(String strategyForMainBtn) {
        this.strategyForMainBtn = strategyForMainBtn;
    }

    public String[] getProviderStrategies() {
        return providerStrategies;
    }

    public void setProviderStrategies(String[] providerStrategies) {
        this.providerStrategies = providerStrategies;
    }

    /** The provider at [index] of [providerStrategies]; null when the check has none there. */
    public String getStrategyForProvider(int index) {
        return providerStrategies != null && index < providerStrategies.length ? providerStrategies[index] : null;
    }
}
