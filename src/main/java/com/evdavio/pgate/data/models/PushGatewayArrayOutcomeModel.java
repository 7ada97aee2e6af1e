/*
 * Wraps the list of outcome models that JsonOutcomeListDeserializer produces.
 */
package com.evdavio.pgate.data.models;

import com.evdavio.pgate.data.util.helpers.deserializers.JsonOutcomeListDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Collections;
import java.util.List;

@JsonDeserialize(using = JsonOutcomeListDeserializer.class)
public class PushGatewayArrayOutcomeModel {

    private List<PushGatewayOutcomeModel> mPushOutcomeModelList;

    public PushGatewayArrayOutcomeModel() {
    }

    public List<PushGatewayOutcomeModel> getPushOutcomeModelList() {
        // Never returns null. An unset list yields an immutable empty list, so callers must not
        // add to the result in that case.
        return null == mPushOutcomeModelList ? Collections.emptyList() : mPushOutcomeModelList;
    }

    public void setPushOutcomeModelList(List<PushGatewayOutcomeModel> pushModels) {
        mPushOutcomeModelList = pushModels;
    }
}
