package com.evdavio.feature.obbevik.domain.mapper

import com.evdavio.apiclient.data.models.account.limits.LimitsResponse

/** The loss-limits texts that describe a period's limit in force and its pending change, read from [content]'s translations. */
class CurrentLimitDescriptionMapper(content: LimitsResponse.Content) {
    private val translations = content.translations

    /** "%{amount}" and "%{period}" are filled with the limit in force. */
    val currentLimitTemplate: String = translations["set_to"].orEmpty()

    /** "%{period}" is filled while "no limit" is set. */
    val noLimitActiveTemplate: String = translations["current_limits_table.no_limit_active"].orEmpty()

    val noLimitText: String = translations["no_limit"].orEmpty()

    private val pendingLabel: String = translations["current_limits_table.th.pending"].orEmpty()

    /** The pending label followed by [value] (an amount or the server's own text). */
    fun formatPending(value: String?): String = "$pendingLabel ${value.orEmpty()}".trim()
}
