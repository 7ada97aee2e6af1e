/*
 * Packs several unrelated callbacks into one function class of type (Any) -> Any?, where the
 * branch number given to the constructor picks which body invoke runs. Each body casts its
 * argument to the type it expects, so a caller must pass the matching type or the cast throws
 * ClassCastException. OfferScreenContent uses branch 0 as a semantics block. The other branches
 * build values, log errors or register Koin factories. Any branch number outside 0 to 5 falls
 * through to the module-binding body.
 */
package app.offers.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.CreationExtras
import bindings.InteractorDefinition
import bindings.ModuleDefinitions
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikSaveResponse
import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import com.lamudi.phonefield.Country
import ctcmapper.CtcCodeMapper
import ctcstate.CtcCodesState
import ctcstate.CtcLimitReachedState
import ctcstate.CtcNoCodesState
import ctcstrings.CtcStrings
import obrevo.di.AccountClosureViewModelProvider
import locator.ServiceLocator
import logging.AppLogger
import obbevik.CoolOffText
import org.koin.core.module.Module

/**
 * A single function object that runs one of several small lambdas, selected by [branch].
 */
@OptIn(ExperimentalComposeUiApi::class)
class DispatchingLambda(val branch: Int) : (Any) -> Any? {
    /**
     * Every branch must yield a value because invoke returns Any?, so the branches that only have
     * side effects end with an explicit Unit.
     */
    override fun invoke(p1: Any): Any? = when (branch) {
        // Semantics of the offer screen's swipe-to-refresh box.
        0 -> {
            (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            Unit
        }

        // Country filter that accepts no country.
        1 -> {
            // The cast serves only as a type check and its value is never used.
            p1 as Country
            false
        }

        // View model factory.
        2 -> {
            p1 as CreationExtras
            // The extras are not read beyond the cast, and each invocation calls the provider
            // obtained from ServiceLocator again.
            ServiceLocator.get(AccountClosureViewModelProvider::class.java).accountClosureViewModel()
        }

        // Error logging.
        3 -> {
            // Passing a non-Throwable argument fails at the cast before anything is logged.
            AppLogger.logError(p1 as Throwable)
            Unit
        }

        // Cool-off text of a saved stake/loss limit, empty when missing.
        4 -> CoolOffText(coolOffText = (p1 as StakeObbeVikSaveResponse).result?.coolOffText ?: "")

        // Crack-the-code state: codes earned, no new codes yet, or daily limit reached; null when there is nothing to show.
        5 -> {
            // Three outcomes are tested in order. Any earned codes take priority even when the
            // daily limit is also reached. Otherwise casinoProgress decides between the
            // no-new-codes state and the limit-reached state.
            val response = p1 as CtcResponse
            val data = response.result
            // A null result short-circuits to null before any label lookup.
            if (data == null) null
            else if (data.codes.isNotEmpty()) {
                val codes = CtcCodeMapper.mapCodes(data)
                // A missing competitionType falls back to "standard", and each of the three states
                // repeats this fallback and the slug lookup.
                val productType = data.competitionType ?: "standard"
                val slug = CtcStrings.label(data, "CTC_ZONE_LEARN_MORE_SLUG")
                // Singular label keys are chosen only when exactly one code exists. For example, 1
                // code picks CTC_PROGRESS_ONE_CODE_EARNED, while 3 codes pick
                // CTC_PROGRESS_CODES_EARNED.
                val labels = CtcCodesState.CtcCodesLabels(
                    progressCodesEarned = if (data.codes.size == 1) CtcStrings.label(data, "CTC_PROGRESS_ONE_CODE_EARNED")
                    else CtcStrings.label(data, "CTC_PROGRESS_CODES_EARNED"),
                    progressTorsaVikTitle = if (data.codes.size == 1) CtcStrings.label(data, "CTC_PROGRESS_ONE_INSTANT_WIN_TITLE")
                    else CtcStrings.label(data, "CTC_PROGRESS_INSTANT_WIN_TITLE"),
                    progressNoInstantWins = CtcStrings.label(data, "CTC_PROGRESS_NO_INSTANT_WINS"),
                    progressSeeAllCodes = CtcStrings.label(data, "CTC_PROGRESS_SEE_ALL_CODES"),
                    learnMoreLabel = CtcStrings.label(data, "CTC_ZONE_LEARN_MORE")
                )
                CtcCodesState(productType, slug, codes, labels)
            } else {
                val progress = data.casinoProgress
                // With no codes and no progress data there is nothing to show, so the result is
                // null.
                if (progress == null) null
                else if (progress.currentDaily < progress.maxDaily) {
                    // This branch is reached while currentDaily is below maxDaily, for example 2
                    // of 5 used. At 5 of 5, or any higher count, the limit-reached state is built
                    // instead.
                    val productType = data.competitionType ?: "standard"
                    val slug = CtcStrings.label(data, "CTC_ZONE_LEARN_MORE_SLUG")
                    val labels = CtcNoCodesState.CtcNoCodesLabels(
                        progressNoNewCodes = CtcStrings.label(data, "CTC_PROGRESS_NO_NEW_CODES"),
                        progressPlayMore = CtcStrings.label(data, "CTC_PROGRESS_PLAY_MORE"),
                        learnMoreLabel = CtcStrings.label(data, "CTC_ZONE_LEARN_MORE")
                    )
                    CtcNoCodesState(productType, slug, labels)
                } else {
                    val productType = data.competitionType ?: "standard"
                    val slug = CtcStrings.label(data, "CTC_ZONE_LEARN_MORE_SLUG")
                    // The hours and minutes until the daily reset travel as separate values, next
                    // to the hour and minute label strings.
                    val progressReachedLimit = progress.hoursToNextDay
                    val progressReachedLimitMinutes = progress.minutesToNextDay
                    val labels = CtcLimitReachedState.CtcLimitReachedLabels(
                        progressReachedLimit1 = CtcStrings.label(data, "CTC_PROGRESS_REACHED_LIMIT_1"),
                        progressReachedLimit2 = CtcStrings.label(data, "CTC_PROGRESS_REACHED_LIMIT_2"),
                        progressLimit = CtcStrings.label(data, "CTC_PROGRESS_LIMIT"),
                        progressTimeLeft = CtcStrings.label(data, "CTC_PROGRESS_TIME_LEFT"),
                        progressHours = CtcStrings.label(data, "CTC_PROGRESS_HOURS"),
                        progressMinutes = CtcStrings.label(data, "CTC_PROGRESS_MINUTES"),
                        learnMoreLabel = CtcStrings.label(data, "CTC_ZONE_LEARN_MORE")
                    )
                    CtcLimitReachedState(productType, slug, progressReachedLimit, progressReachedLimitMinutes, labels)
                }
            }
        }

        // Koin module body: factory bindings.
        else -> {
            // Registers five factory bindings on the given module, so Koin builds a new instance
            // each time one of them is requested.
            val module = p1 as Module
            module.factory(definition = ModuleDefinitions.ApiDefinition())
            module.factory(definition = ModuleDefinitions.RepositoryDefinition())
            module.factory(definition = ModuleDefinitions.MapperDefinition())
            module.factory(definition = ModuleDefinitions.UseCaseDefinition())
            module.factory(definition = InteractorDefinition())
            Unit
        }
    }
}
