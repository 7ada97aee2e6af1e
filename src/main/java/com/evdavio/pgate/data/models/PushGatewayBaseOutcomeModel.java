/*
 * Collects outcome models built through JsonJalvedorModelDeserializer, starting from an empty
 * mutable list.
 */
package com.evdavio.pgate.data.models;

import com.evdavio.pgate.data.util.helpers.deserializers.JsonJalvedorModelDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

@JsonDeserialize(using = JsonJalvedorModelDeserializer.class)
public class PushGatewayBaseOutcomeModel {

    private List<PushGatewayOutcomeModel> outcomes;

    public PushGatewayBaseOutcomeModel() {

        outcomes = new ArrayList<>();
    }

    /**
     * Appends to whatever list is current, so after setOutcomes it writes into the caller's list.
     * After setOutcomes(null) it throws NullPointerException.
     */
    public void addOutcome(final PushGatewayOutcomeModel outcome) {
        outcomes.add(outcome);
    }

    public List<PushGatewayOutcomeModel> getOutcomes() {
        return outcomes;
    }

    public void setOutcomes(List<PushGatewayOutcomeModel> outcomes) {
        this.outcomes = outcomes;
    }
}
