package com.evdavio.pgate.data.models;

/**
 * One KYC strategy of the account push (key "kycstrategiesV2"), bound by Jackson; keys it does not
 * name are ignored by the push mapper.
 */
public class PushGatewayKYCStrategyV2 {

    public PushGatewayKYCStrategyV2() {
    }
}
