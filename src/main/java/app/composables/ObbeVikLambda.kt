/*
 * Routes a single-argument call to one of several lambdas chosen by tag. The largest branch maps a
 * limits response into a LossLimitsScreenState. In that branch each limit type becomes an item
 * with flags, period items and current limits, and a fixed set of translation keys fills the
 * screen's texts. Other branches load an account, draw content masked by a gradient, turn a CTC
 * response's result into a RenbeLorState, and register an exchange-rate converter factory in a
 * Koin module. The two mapping branches return null when the response lacks the content they need.
 */
package app.composables

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.evdavio.apiclient.data.models.account.limits.LimitsResponse
import com.evdavio.core.accountmanager.AccountHolder
import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import com.evdavio.feature.obbevik.domain.mapper.CurrentLimitDescriptionMapper
import renbelor.RenbeLorState
import di.ExchangeRateModule
import exchangerate.ExchangeRateConverterImpl
import limits.LossLimitsScreenState
import org.koin.core.module.Module
import app.navigation3.AddedSports as AddedSportsEvent

/**
 * Several single-argument lambdas merged into one class; [tag] selects which one runs.
 */
class ObbeVikLambda(
    val tag: Int
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type its tag expects, so a wrong argument type for a tag throws.
     * Tags 1, 4 and 5 return a value; the others return Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                p1 as Boolean

                Unit

            }
            1 -> {
                p1 as AccountHolder

                // Returns whatever load() returns for the account, not Unit.
                p1.account.load()
            }
            2 -> {
                p1 as AddedSportsEvent

                println("=> AddedSports")

                Unit

            }
            3 -> {
                p1 as ContentDrawScope

                val trans = Color.Transparent

                val black = Color.Black

                // The colour order sets the mask: transparent at the left edge and opaque black at
                // the right, so alpha rises across the width.
                val k = listOf(trans, black)

                // Content must be drawn before the rectangle. DstIn keeps the already drawn
                // destination scaled by the rectangle's alpha, so drawing the rectangle first
                // would leave nothing to mask.
                p1.drawContent()

                // Fades the drawn content in from left to right.
                p1.drawRect(
                    brush = Brush.horizontalGradient(k),
                    blendMode = BlendMode.DstIn
                )

                Unit

            }
            4 -> {
                p1 as LimitsResponse

                // A response without this section yields null rather than an empty screen state.
                val obbevikContent = p1.result.obbeVik

                if (obbevikContent != null) {

                    // One mapper is built per response and shared by every type and period for
                    // templates, the no-limit text and pending formatting.
                    val mapper = CurrentLimitDescriptionMapper(
                        obbevikContent
                    )

                    // Missing translation keys become empty strings, so every text field is
                    // non-null. Current limits are copied field by field, and a null list of them
                    // becomes an empty list.
                    LossLimitsScreenState(
                        types =
                        obbevikContent.types.map { type ->

                            LossLimitsScreenState.LimitType(
                                id = type.id,

                                key = type.key,

                                description = type.description,

                                title = type.title,

                                showRemovalButton =
                                    type.showRemovalButton,

                                flags =
                                    LossLimitsScreenState.LimitTypeFlags(
                                        forceLimit =
                                            type.configuration.forceLimit,

                                        confirmationRequired =
                                            type.configuration.confirmationRequired,

                                        limitMandatory =
                                            type.configuration.limitMandatory,

                                        noLimitActive =
                                            type.configuration.noLimitActive
                                    ),

                                periodItems =
                                    type.periods.mapNotNull { period ->

                                        // Periods without an id or type id are skipped.
                                        val periodId =
                                            period.id ?: return@mapNotNull null

                                        // Both ids are converted to Long for the item. Because
                                        // periods missing either id are dropped, periodItems can
                                        // be shorter than type.periods.
                                        val typeId =
                                            period.typeId ?: return@mapNotNull null

                                        // The period's plain fields are copied as they are.
                                        // defaultPeriod counts only an explicit true, so null
                                        // reads as false. The two computed fields below decide
                                        // whether and how a pending removal is shown.
                                        LossLimitsScreenState.LimitPeriodItem(
                                            id = periodId.toLong(),

                                            typeId = typeId.toLong(),

                                            description = period.description,

                                            amountRequired = period.amountRequired,

                                            minLimit = period.minLimit,

                                            maxLimit = period.maxLimit,

                                            amountMinError =
                                                period.amountMinError,

                                            amountMaxError =
                                                period.amountMaxError,

                                            defaultPeriod =
                                                period.defaultPeriod == true,

                                            editorHint =
                                                period.editorHint,

                                            editorHintSmall =
                                                period.editorHintSmall,

                                            hasPendingRemoval =
                                                if (period.amountRequired.not()) {

                                                    // For a period that needs no amount, pending removal
                                                    // follows the type-level noLimitPending flag rather
                                                    // than any current limit.
                                                    type.configuration.noLimitPending

                                                } else {

                                                    // Otherwise a removal is pending only when some
                                                    // current limit with this type and period has a
                                                    // pending value above zero. A null list or a null
                                                    // pending counts as none: pending 50.0 gives true,
                                                    // and pending null gives false.
                                                    type.currentLimits?.any {

                                                        it.typeId == type.id &&

                                                                it.periodId == period.id &&

                                                                (it.pending ?: 0.0) > 0.0

                                                    } == true
                                                },

                                            pendingRemovalMessage =
                                                if (type.configuration.noLimitActive) {

                                                    // When the type has no limit active, the message is
                                                    // the no-limit template with every %{period}
                                                    // replaced by the mapper's no-limit text, and
                                                    // current limits are ignored.
                                                    mapper.noLimitActiveTemplate.replace(
                                                        "%{period}",
                                                        mapper.noLimitText
                                                    )

                                                } else {

                                                    // Only current limits matching both this type and
                                                    // this period feed the message; a null list is
                                                    // treated as empty.
                                                    val limits =
                                                        type.currentLimits?.filter {

                                                            it.typeId == type.id &&

                                                                    it.periodId == periodId.toLong()

                                                        } ?: emptyList()

                                                    // The period's description fills the %{period}
                                                    // placeholder of the current-limit template. It is
                                                    // an empty string when the description is null or no
                                                    // period has this id.
                                                    val periodName =
                                                        type.periods.find {
                                                            // If several periods share this id, the first one's
                                                            // description is used.
                                                            it.id == periodId.toLong()
                                                        }?.description ?: ""

                                                    // A pending no-limit on the type replaces the whole
                                                    // amount-based message with the formatted no-limit
                                                    // text.
                                                    if (type.configuration.noLimitPending) {

                                                        mapper.formatPending(mapper.noLimitText)

                                                    } else {

                                                        // The first matching limit with non-empty override
                                                        // text wins, and that text goes through
                                                        // formatPending.
                                                        val pendingOverride =
                                                            limits
                                                                .filter {
                                                                    // isNullOrEmpty drops both null and empty overrides,
                                                                    // so an empty override never hides a later non-empty
                                                                    // one.
                                                                    !it.pendingOverride.isNullOrEmpty()
                                                                }
                                                                .firstOrNull()
                                                                ?.let {
                                                                    mapper.formatPending(it.pendingOverride)
                                                                }

                                                        // Falls back to the pending amount when no override text is available.
                                                        val pendingAmount =
                                                            if (pendingOverride.isNullOrEmpty()) {
                                                                // Without an override, the first limit with a
                                                                // positive pending value supplies the text,
                                                                // truncated toward zero: 75.9 becomes "75" before
                                                                // formatting. If no limit qualifies, the pending
                                                                // part stays null.
                                                                limits
                                                                    .filter {
                                                                        (it.pending ?: 0.0) > 0.0
                                                                    }
                                                                    .firstOrNull()
                                                                    ?.let {
                                                                        mapper.formatPending(
                                                                            it.pending
                                                                                ?.toInt()
                                                                                .toString()
                                                                        )
                                                                    }
                                                            } else {
                                                                pendingOverride
                                                            }

                                                        // The current-limit part uses the first positive
                                                        // amount, truncated to a whole-number string, inside
                                                        // the current-limit template. With no positive
                                                        // amount this part is an empty string. The amount
                                                        // part and the pending part are then joined by a
                                                        // space and trimmed, so one missing part leaves no
                                                        // stray space: an empty amount and a pending text
                                                        // "X" give "X".
                                                        val amount =
                                                            limits
                                                                .map { it.amount ?: 0.0 }
                                                                .filter { it > 0.0 }
                                                                .map { it.toInt().toString() }
                                                                .firstOrNull()
                                                                ?.let {

                                                                    // String.replace substitutes every occurrence of
                                                                    // each placeholder; a template without them is
                                                                    // returned unchanged.
                                                                    mapper.currentLimitTemplate
                                                                        .replace(
                                                                            "%{amount}",
                                                                            it
                                                                        )
                                                                        .replace(
                                                                            "%{period}",
                                                                            periodName
                                                                        )

                                                                } ?: ""

                                                        "$amount ${pendingAmount ?: ""}"
                                                            .trim()
                                                    }
                                                }
                                        )
                                    },

                                currentLimits =
                                    type.currentLimits?.map { limit ->

                                        LossLimitsScreenState.CurrentLimitItem(
                                            periodId =
                                                limit.periodId,

                                            typeId =
                                                limit.typeId,

                                            description =
                                                limit.description,

                                            amount =
                                                limit.amount,

                                            remaining =
                                                limit.remaining,

                                            pending =
                                                limit.pending,

                                            pendingOverride =
                                                limit.pendingOverride
                                        )
                                    } ?: emptyList()
                            )
                        },

                        texts =
                            LossLimitsScreenState.ObbeVikTexts(
                                title =
                                    obbevikContent.translations["title"] ?: "",

                                description =
                                    obbevikContent.translations["description"] ?: "",

                                save =
                                    obbevikContent.translations["save"] ?: "",

                                mustBeNumber =
                                    obbevikContent.translations[
                                        "form.errors.amount.must_be_number"
                                    ] ?: "",

                                successSubmitTitle =
                                    obbevikContent.translations[
                                        "success_submit_modal.title"
                                    ] ?: "",

                                confirmationShouldProceed =
                                    obbevikContent.translations[
                                        "confirmation_modal.should_proceed"
                                    ] ?: "",

                                confirmationYes =
                                    obbevikContent.translations[
                                        "confirmation_modal.true"
                                    ] ?: "",

                                confirmationNo =
                                    obbevikContent.translations[
                                        "confirmation_modal.false"
                                    ] ?: "",

                                confirmationRemoveNoLimitNotice =
                                    obbevikContent.translations[
                                        "confirmation_modal.remove.no_limit_notice"
                                    ] ?: "",

                                periodLabel =
                                    obbevikContent.translations[
                                        "form.fields.period.label"
                                    ] ?: "",

                                amountLabel =
                                    obbevikContent.translations[
                                        "form.fields.amount.label"
                                    ] ?: "",

                                chooseValues =
                                    obbevikContent.translations[
                                        "form.choose_values"
                                    ] ?: "",

                                currentTableTitle =
                                    obbevikContent.translations[
                                        "current_limits_table.title"
                                    ] ?: "",

                                currentTableCurrentLabel =
                                    obbevikContent.translations[
                                        "current_limits_table.th.current"
                                    ] ?: "",

                                currentTableAmountLabel =
                                    obbevikContent.translations[
                                        "current_limits_table.th.amount"
                                    ] ?: "",

                                currentTableRemainingLabel =
                                    obbevikContent.translations[
                                        "current_limits_table.th.remaining"
                                    ] ?: "",

                                currentTablePendingLabel =
                                    obbevikContent.translations[
                                        "current_limits_table.th.pending"
                                    ] ?: "",

                                currentTableNoLimitActive =
                                    obbevikContent.translations[
                                        "current_limits_table.no_limit_active"
                                    ] ?: "",

                                deletePeriodTitle =
                                    obbevikContent.translations[
                                        "remove_confirmation_modal.select_limits"
                                    ] ?: "",

                                deleteLimitText =
                                    obbevikContent.translations[
                                        "remove_limit"
                                    ] ?: "",

                                deletePeriodSelectAll =
                                    obbevikContent.translations[
                                        "remove_confirmation_modal.select_all"
                                    ] ?: "",

                                deletePeriodClearAll =
                                    obbevikContent.translations[
                                        "remove_confirmation_modal.clear_all"
                                    ] ?: "",

                                deletePeriodSubmit =
                                    obbevikContent.translations[
                                        "success_submit_modal.title"
                                    ] ?: "",

                                longDescription =
                                    obbevikContent.translations[
                                        "long_description"
                                    ] ?: ""
                            )
                    )

                } else null
            }
            5 -> {
                p1 as CtcResponse

                val result = p1.result

                // A response with no result yields null instead of throwing, so callers must
                // handle a null state.
                result?.let { RenbeLorState.from(it) }
            }
            else -> {
                p1 as Module

                // A factory definition makes Koin create a new ExchangeRateConverterImpl each time
                // one is requested, built by the given definition.
                p1.factory<ExchangeRateConverterImpl>(
                    definition = ExchangeRateModule.ConverterDefinition()
                )

                Unit

            }
        }

    }
}
