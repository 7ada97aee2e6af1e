package com.evdavio.pgate.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** An outcome's price pushed on a line-change topic; one message carries an array of them. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushGatewayLineOutcomeModel extends PushGatewayOutcomeModel {
}
