package com.evdavio.apiclient.data.models.common

/**
 * An outcome as the sports API sends it; sport-specific outcomes (horse racing) extend it.
 */
open class OutcomeBaseModel
