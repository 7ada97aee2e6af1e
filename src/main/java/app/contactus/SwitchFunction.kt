/*
 * Implements a one-argument function whose behaviour is picked by the integer kind fixed at
 * construction, so one class can serve as several unrelated lambdas. Each branch casts its
 * argument to the type that branch expects, then returns a mapped value or Unit. The branches set
 * a Compose semantics flag, choose a bottom-bar Section from a Bundle, map bet data, unwrap casino
 * games, convert a source-of-wealth response into a SowGetResult, register leaderboard
 * dependencies in a Koin module and pull a dispatcher out of a coroutine context element. The only
 * state is kind, and passing an argument of the wrong type for that kind throws
 * ClassCastException.
 */
package app.contactus

import android.os.Bundle
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import pelladex.PellaDexRepository
import betbuildermodule.SwitchDefinition
import com.evdavio.apiclient.data.models.account.SowGetResultModel
import com.evdavio.apiclient.data.models.casino.GamesModel
import com.evdavio.apiclient.data.models.evtavio.placedbets.BetsDataResponseModel
import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl
import com.evdavio.pgate.data.services.PushGatewayLeaderUpdate
import sections.HomeSection
import leaderboard.CompositeLeaderboard
import leaderboard.LeaderboardCache
import leaderboard.LeaderboardMapper
import leaderboard.LeaderboardRemote
import leaderboard.LeaderboardSource
import leaderboard.LeaderboardStore
import leaderboard.ProviderWrapper
import app.leaderboard.di.PellaDexDefinition
import app.leaderboard.di.CompositeLeaderboardDefinition
import app.leaderboard.di.LeaderUpdateDefinition
import app.leaderboard.di.LeaderUpdateWrapperDefinition
import app.leaderboard.di.LeaderboardApiDefinition
import app.leaderboard.di.LeaderboardCacheDefinition
import app.leaderboard.di.LeaderboardLocalDefinition
import app.leaderboard.di.LeaderboardMapperDefinition
import app.leaderboard.di.LeaderboardRemoteDefinition
import app.leaderboard.di.LeaderboardSourceDefinition
import app.leaderboard.di.LeaderboardStoreDefinition
import app.leaderboard.di.OutcomesDefinition
import app.leaderboard.di.ProviderDefinition
import leaderupdates.LeaderUpdateWrapper
import leaderupdates.OutcomesWrapper
import org.koin.core.module.Module
import kotlinx.coroutines.CoroutineDispatcher
import sourceofwealth.SowGetResult
import sourceofwealth.SowGetResult.AdditionalModel
import sourceofwealth.SowGetResult.ItemValueModel
import sourceofwealth.SowGetResult.PeriodItemModel
import sourceofwealth.SowGetResult.QuestionFieldModel
import sourceofwealth.SowGetResult.QuestionModel
import sourceofwealth.SowGetResult.QuestionnaireModel
import sourceofwealth.SowGetResult.ResultTextsModel
import sourceofwealth.SowGetResult.ValidationModel
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.coroutines.CoroutineContext

@OptIn(ExperimentalComposeUiApi::class)
class SwitchFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 6 each have their own branch; any other value, negative ones included, falls
     * through to the coroutine-dispatcher branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Exposes Compose test tags as Android resource ids so UI automation can find them; p0
            // must be a non-null SemanticsPropertyReceiver.
            0 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                return Unit
            }

            1 -> {
                // The Bundle may be null; the safe calls then leave both keys null, so the result
                // is Section.CASINO.
                val context = p0 as Bundle?
                val casinoLobbySlug = context?.getString("casinoLobbySlugKey")
                val categoryName = context?.getString("categoryName")
                val parentSection = HomeSection.Casino
                // The slug check comes first, so a slug of "live-casino" with categoryName
                // "lottery" still returns LIVE_CASINO; only a different slug with "lottery" gives
                // DEFAULT.
                return if(casinoLobbySlug == "live-casino") {
                    Section.LIVE_CASINO
                } else if(categoryName == "lottery") {
                    Section.DEFAULT
                } else {
                    Section.CASINO
                }
            }

            // Returns whatever mapBetsData produces for the response; p0 must be a
            // BetsDataResponseModel.
            2 -> {
                val betData = p0 as BetsDataResponseModel
                return EvtaVioRepositoryImpl.mapBetsData(betData)
            }

            3 -> {
                // Only checks that p0 is a non-null String; the value is discarded, and null or
                // any other type throws.
                p0 as String
                return Unit
            }

            4 -> {
                val topLeadersModel = p0 as GamesModel
                // Unwraps the games list from the model's result so the caller gets the list
                // without the envelope.
                return topLeadersModel.result.games
            }

            5 -> {
                val response = p0 as SowGetResultModel
                /////////////////////////////// resultTexts //////////////////////////////////
                val resultTexts = response.translations
                val addMore = resultTexts["addMore"] ?: ""
                val additionalMaxErrorButton = resultTexts["additionalMaxErrorButton"] ?: ""
                val additionalMaxErrorDescription = resultTexts["additionalMaxErrorDescription"] ?: ""
                val additionalMaxErrorTitle = resultTexts["additionalMaxErrorTitle"] ?: ""
                val additionalPageTitle = resultTexts["additionalPageTitle"] ?: ""
                val amount = resultTexts["amount"] ?: ""
                val averageSpent = resultTexts["averageSpent"] ?: ""
                val emptyFieldError = resultTexts["emptyFieldError"] ?: ""
                val fieldMandatoryError = resultTexts["fieldMandatoryError"] ?: ""
                val howDoesItWork = resultTexts["howDoesItWork"] ?: ""
                val mainPageTitle = resultTexts["mainPageTitle"] ?: ""
                val maxAmountError = resultTexts["maxAmountError"] ?: ""
                val maxLengthError = resultTexts["maxLengthError"] ?: ""
                val minLengthError = resultTexts["minLengthError"] ?: ""
                val questionMoreIncome = resultTexts["questionMoreIncome"] ?: ""
                val source = resultTexts["source"] ?: ""
                val sourceOfIncome = resultTexts["sourceOfIncome"] ?: ""
                val submit = resultTexts["submit"] ?: ""
                val main = resultTexts["main"] ?: ""
                val additional = resultTexts["additional"] ?: ""
                val yes = resultTexts["yes"] ?: ""
                val no = resultTexts["no"] ?: ""
                val pageTitle = resultTexts["pageTitle"] ?: ""
                val yesNo = resultTexts["yesNo"] ?: ""
                val verificationPending = resultTexts["verificationPending"] ?: ""
                val numberFormatError = resultTexts["numberFormatError"] ?: ""

                // Questionnaire flags are copied as they are; main items are mapped one to one in
                // their original order.
                return SowGetResult(
                    resultTexts = ResultTextsModel(
                        addMore = addMore,
                        additionalMaxErrorButton = additionalMaxErrorButton,
                        additionalMaxErrorDescription = additionalMaxErrorDescription,
                        additionalMaxErrorTitle = additionalMaxErrorTitle,
                        additionalPageTitle = additionalPageTitle,
                        amount = amount,
                        averageSpent = averageSpent,
                        emptyFieldError = emptyFieldError,
                        fieldMandatoryError = fieldMandatoryError,
                        howDoesItWork = howDoesItWork,
                        mainPageTitle = mainPageTitle,
                        maxAmountError = maxAmountError,
                        maxLengthError = maxLengthError,
                        minLengthError = minLengthError,
                        questionMoreIncome = questionMoreIncome,
                        source = source,
                        sourceOfIncome = sourceOfIncome,
                        submit = submit,
                        main = main,
                        additional = additional,
                        yes = yes,
                        no = no,
                        pageTitle = pageTitle,
                        yesNo = yesNo,
                        verificationPending = verificationPending,
                        numberFormatError = numberFormatError
                    ),
                    questionnaire = QuestionnaireModel(
                        alreadyFilled = response.questionnaire.alreadyFilled,
                        showExtraIncomes = response.questionnaire.showExtraIncomes
                    ),
                    main = response.main.items.map {
                        // A null item value becomes an empty string; only the length limits are
                        // passed on for main questions, with no amount limit.
                        QuestionModel(
                            field = QuestionFieldModel(
                                key = it.key,
                                title = it.title,
                                value = it.value ?: ""
                            ),
                            validation = ValidationModel(
                                maxLength = it.validation.maxLength,
                                minLength = it.validation.minLength
                            )
                        )
                    },
                    additional = response.additional?.let { additionalData ->
                        AdditionalModel(
                            items = additionalData.values?.map {
                                ItemValueModel(
                                    value = it.value,
                                    amount = it.amount,
                                    period = it.period
                                )
                            } ?: emptyList(),
                            periods = additionalData.item.periods.map {
                                // Each period keeps only its key and title.
                                PeriodItemModel(key = it.key, title = it.title)
                            },
                            maxCount = additionalData.maxCount,
                            validation = ValidationModel(
                                maxAmount = additionalData.item.validation.maxAmount,
                                maxLength = additionalData.item.validation.maxLength,
                                minLength = additionalData.item.validation.minLength
                            )
                        )
                    }
                )
            }
            // Registers the leaderboard dependencies into the given Koin module; p0 must be a
            // Module, and nothing is resolved here, only declared.
            6 -> {
                val module = p0 as Module
                module.factory<LeaderboardApiService>(definition = LeaderboardApiDefinition())
                module.factory<PellaDexApiService>(definition = SwitchDefinition(1))
                // PellaDexRepository is the only single here, so every consumer shares one
                // instance; each factory builds a new instance on every request.
                module.single<PellaDexRepository>(definition = PellaDexDefinition())
                // Each factory below hands out a fresh instance every time its type is injected,
                // built by its definition object when requested.
                module.factory<ProviderWrapper>(definition = ProviderDefinition())
                module.factory<LeaderboardMapper>(definition = LeaderboardMapperDefinition())
                module.factory<LeaderboardCache>(definition = LeaderboardCacheDefinition())
                module.factory<LeaderboardSource>(definition = LeaderboardSourceDefinition())
                module.factory<LeaderboardStore>(definition = LeaderboardStoreDefinition())
                module.factory<LeaderboardRemote>(definition = LeaderboardRemoteDefinition())
                module.factory<LeaderboardCache>(definition = LeaderboardLocalDefinition())
                // The composite and update wrappers are factories too, so anything they depend on
                // is resolved again each time they are built, except the shared
                // PellaDexRepository.
                module.factory<CompositeLeaderboard>(definition = CompositeLeaderboardDefinition())
                module.factory<LeaderUpdateWrapper>(definition = LeaderUpdateWrapperDefinition())
                module.factory<PushGatewayLeaderUpdate>(definition = LeaderUpdateDefinition())
                module.factory<OutcomesWrapper>(definition = OutcomesDefinition())

                // The registrations act on the module, so Unit is returned to satisfy the
                // Function1 signature.
                return Unit
            }
            else -> {
                // The safe cast gives null for an element that is not a CoroutineDispatcher, but a
                // p0 that is not a CoroutineContext.Element still throws.
                return (p0 as CoroutineContext.Element) as? CoroutineDispatcher
            }
        }
    }
}
