package com.evdavio.feature.obrevo.domain.interactors

import io.reactivex.Single

/**
 * The stake and deposit limits of the account as the limits screen edits them: load the limit
 * categories with their periods and current limits, set one limit, remove some.
 */
interface StakeAndObbeVikInteractor {

    /** The limits; [refresh] asks for a fresh copy instead of one already held. */
    fun getLimits(refresh: Boolean): Single<LimitsResponse>

    fun setLimits(request: SetLimitsRequest): Single<SaveResponse>

    fun removeLimits(request: RemoveLimitsRequest): Single<SaveResponse>

    /** Screen texts; `%{value}` in [summaryTemplate] stands for the amount with its period. */
    data class LimitTexts(
        val title: String,
        val subtitle: String,
        val description: String,
        val hint: String,
        val summaryTemplate: String,
        val defaultInfo: String,
    )

    /**
     * A limit period (e.g. daily) of a category, with the allowed amount range; a period whose
     * limit is not enabled takes no amount. Messages may hold `%{value}`.
     */
    data class Period(
        val key: String,
        val label: String,
        val min: Double,
        val max: Double,
        val limitEnabled: Boolean,
        val amountMessage: String?,
        val minMessage: String?,
        val maxMessage: String?,
        val notice: String?,
    )

    /** A limit in force for one period of a category. */
    data class CurrentLimit(val periodKey: String, val label: String, val amount: Double)

    data class Category(
        val key: String,
        val name: String,
        val periods: List<Period>,
        val currentLimits: List<CurrentLimit>,
    )

    data class LimitsResponse(val categories: List<Category>, val texts: LimitTexts, val currency: String)

    /** Sets the limit of one period; [amount] is null for a period without an amount. */
    data class SetLimitsRequest(val categoryKey: String, val periodKey: String, val amount: Double?)

    data class RemoveLimitsRequest(val categoryKey: String, val periodKeys: List<String>)

    /** The server's answer to a set or remove: saved or not, with its message if any. */
    data class SaveResponse(val isSaved: Boolean, val message: String?)
}
