package com.evdavio.apiclient.data.models.account.obbevik

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The account's stake limits as the server sends them: each limit type with its periods and the
 * limits in force, and the screen's texts by key.
 */
class StakeObbeVikResponse(val result: Content = Content()) : StatusBaseModel() {

    class Content(
        val types: List<Type> = emptyList(),
        val translations: Map<String, String> = emptyMap(),
    )

    class Type(
        val id: Long = 0,
        val title: String = "",
        val description: String = "",
        val showRemovalButton: Boolean = false,
        val configuration: Configuration = Configuration(),
        val periods: List<Period> = emptyList(),
        val currentLimits: List<CurrentLimit>? = null,
    )

    /** noLimitActive: the type is set to no limit. */
    class Configuration(val noLimitActive: Boolean = false)

    /** A period (e.g. daily) of a type, with the amount range the server allows. */
    class Period(
        val id: Long = 0,
        val description: String = "",
        val amountRequired: Boolean = false,
        val minLimit: Double? = null,
        val maxLimit: Double? = null,
        val amountMinError: String? = null,
        val amountMaxError: String? = null,
        val editorHint: String = "",
        val editorHintSmall: String = "",
        val defaultPeriod: Boolean? = null,
    )

    /** A limit in force for one period, with what is left of it and any change pending. */
    class CurrentLimit(
        val periodId: Long = 0,
        val amount: Double = 0.0,
        val remaining: Double? = null,
        val pending: Double? = null,
        val pendingOverride: String? = null,
        val description: String = "",
    )
}
