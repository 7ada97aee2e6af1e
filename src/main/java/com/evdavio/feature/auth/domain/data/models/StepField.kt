package com.evdavio.feature.auth.domain.data.models

/** A registration step's field: its [name] and the [value] entered or known for it. */
data class StepField(val name: String, val value: String?)
