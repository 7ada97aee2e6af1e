/*
 * Jackson-bound account data from the push gateway: integer consent messages, a service level, KYC
 * strategies and restriction flags. Every field is a reference type or an array, so each stays
 * null until it is set.
 */
package com.evdavio.pgate.data.models;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

public class PushGatewayAccountModel {

    private Integer[] customerConsentMessages;
    @JsonProperty("customerServiceLevel")
    private Integer customerServiceLevel;
    /**
     * The JSON key is the lowercase kycstrategiesV2, while the setter is setKycStrategiesV2 and
     * the getter getKYCStrategies. The explicit name keeps that key bound to this field.
     */
    @JsonProperty("kycstrategiesV2")
    private PushGatewayKYCStrategyV2[] kycStrategiesV2;
    private Boolean[] restrictions;

    public PushGatewayAccountModel() {
    }

    public Integer[] getCustomerConsentMessages() {
        return customerConsentMessages;
    }

    public Integer getCustomerServiceLevel() {
        return customerServiceLevel;
    }

    public PushGatewayKYCStrategyV2[] getKYCStrategies() {
        return kycStrategiesV2;
    }

    public Boolean[] getRestrictions() {
        return restrictions;
    }

    public void setCustomerConsentMessages(Integer[] customerConsentMessages) {
        this.customerConsentMessages = customerConsentMessages;
    }

    public void setCustomerServiceLevel(Integer customerServiceLevel) {
        this.customerServiceLevel = customerServiceLevel;
    }

    public void setKycStrategiesV2(PushGatewayKYCStrategyV2[] kycStrategiesV2) {
        this.kycStrategiesV2 = kycStrategiesV2;
    }

    public void setRestrictions(Boolean[] restrictions) {
        this.restrictions = restrictions;
    }

    /**
     * toString prints only the KYC strategies and the restrictions and leaves out the consent
     * messages and the service level. Arrays.toString renders a null array as null.
     */
    @NonNull
    @Override
    public String toString() {
        return "PushGatewayAccountModel{" +
                "kycStrategiesV2=" + Arrays.toString(kycStrategiesV2) +
                ", restrictions=" + Arrays.toString(restrictions) +
                '}';
    }
}
