package com.evdavio.apiclient.data.models.account.limits

import com.evdavio.core.api.models.StatusBaseModel

/** The account's limits as the server sends them; [Result.obbeVik] is the loss-limits section, null when absent. */
class LimitsResponse(val result: Result = Result()) : StatusBaseModel() {

    class Result(val obbeVik: Content? = null)

    /** The limit types the customer may set and the screen's texts by key. */
    class Content(
        val types: List<Type> = emptyList(),
        val translations: Map<String, String> = emptyMap(),
    )

    class Type(
        val id: Long = 0,
        val key: String = "",
        val title: String = "",
        val description: String = "",
        val showRemovalButton: Boolean = false,
        val configuration: Configuration = Configuration(),
        val periods: List<Period> = emptyList(),
        val currentLimits: List<CurrentLimit>? = null,
    )

    /** How a type behaves; [noLimitActive] / [noLimitPending]: "no limit" is set / waiting to take effect. */
    class Configuration(
        val forceLimit: Boolean = false,
        val confirmationRequired: Boolean = false,
        val limitMandatory: Boolean = false,
        val noLimitActive: Boolean = false,
        val noLimitPending: Boolean = false,
    )

    /** A period (e.g. weekly) of a type, with the amount range the server allows. */
    class Period(
        val id: Long? = null,
        val typeId: Long? = null,
        val description: String = "",
        val amountRequired: Boolean = false,
        val minLimit: Double? = null,
        val maxLimit: Double? = null,
        val amountMinError: String? = null,
        val amountMaxError: String? = null,
        val defaultPeriod: Boolean? = null,
        val editorHint: String = "",
        val editorHintSmall: String = "",
    )

    /** A limit in force for one type and period, with what is left of it and any change pending. */
    class CurrentLimit(
        val typeId: Long = 0,
        val periodId: Long = 0,
        val description: String = "",
        val amount: Double? = null,
        val remaining: Double? = null,
        val pending: Double? = null,
        val pendingOverride: String? = null,
    )
}
