/*
 * Packs twelve unrelated callbacks into one Function1 and picks the body by the integer selector
 * fixed when the instance is built. Each body casts the stored receiver and the single argument to
 * the types it needs, so a caller makes one instance per callback and passes it wherever an (Any?)
 * -> Any? is accepted. Some bodies act on the receiver and return Unit: they update state, show a
 * dialog, change visibility, add subscriptions or control tracking. The others return a value: a
 * page label, a deeplink action, a casino category result, an error message or filters. If the
 * selector, receiver type and argument type do not match, a cast throws ClassCastException.
 */
package app.handlers

import android.view.View
import bottomsheet.CasinoBottomSheetFragment
import com.evdavio.apiclient.data.models.account.authweb.PreSignUpWebResponseModel
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.enhancedoutcomes.data.models.OfferPushGatewayDto
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult
import com.evdavio.feature.casino.domain.usecases.ManageCasinoTickers
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryContract
import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.evdavio.feature.sow.ui.SowFormState
import com.evdavio.rdl.RDLPageFragment
import components.CasinoGame
import components.TickerSubscriptionMapper
import deeplinks.CasinoDeeplinkAction
import enhancedoffers.EnhancedOutcomeOffers
import items.BannersItem
import items.ComponentItem
import items.GameItem
import location.LocationTrackingManager
import mappers.CasinoComponentMapper
import pages.PageEntry
import app.profitandloss.ProfitAndLossViewModel
import authstate.RegistrationState
import authstate.RegistrationStep
import subscriptions.SubscriptionScope
import io.reactivex.rxkotlin.addTo
import tickers.TickerAction
import timber.log.Timber

/**
 * The casts to List<PageEntry> and Function1<String, Unit> cannot check type arguments at runtime,
 * which is why the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionFunction(
    @JvmField val receiver: Any?,
    // Chooses which of the shared actions this function runs
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Any selector outside 0 to 10, negatives included, falls through to the else branch, which
     * handles location tracking.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 ->
                {
                    // The launch URL and forgery state id from the response go into a new
                    // RegistrationState with step PRE_SIGN_UP_SUCCESS, which replaces the view
                    // model's current value.
                    val preSignUpWebResponseModel = p1 as PreSignUpWebResponseModel
                    (receiver as AuthenticationViewModel).registrationState.value =
                        RegistrationState(RegistrationStep.PRE_SIGN_UP_SUCCESS, preSignUpWebResponseModel.launchUrl, preSignUpWebResponseModel.forgeryStateId)
                    Unit
                }

            1 ->
                {
                    val disposable = p1 as io.reactivex.disposables.Disposable
                    // Adding the disposable to the scope's container means it is disposed together
                    // with the scope's other subscriptions.
                    disposable.addTo((receiver as SubscriptionScope).disposables)
                    Unit
                }

            2 ->
                {
                    // The argument is used directly as an index, so a value outside 0 until size
                    // throws IndexOutOfBoundsException; with three entries, 2 returns the third
                    // entry's label.
                    val value = p1 as Int
                    (receiver as List<PageEntry>)[value].label
                }

            3 ->
                {
                    // The argument is a string resource id for the title, while the body text
                    // comes from a fixed resource id; showing through childFragmentManager ties
                    // the dialog to this fragment.
                    val titleResId = p1 as Int
                    (
                        receiver as RDLPageFragment
                    ).run {
                        val descriptionResId = 2132083307
                        (
                            DefaultNotificationDialog.newInstance(
                                getString(titleResId),
                                getString(descriptionResId),
                                dialogType = DefaultNotificationDialog.DialogType.SUCCESS,
                            ) as DefaultNotificationDialog
                        )
                            .show(childFragmentManager, "RDL_SUCCESS_DIALOG")
                    }
                    Unit
                }

            4 ->
                {
                    // Only the outcome list of the push payload is read.
                    val enhancedOutcomes = (p1 as OfferPushGatewayDto).enhancedOutcomes
                    val enhancedOutcomeOffers = receiver as EnhancedOutcomeOffers

                    // Offers that have an update in this push message
                    val matchingOffers = enhancedOutcomeOffers.offers.filter { offer ->
                        enhancedOutcomes.any { it.outcomeId == offer.outcomeId }
                    }
                    // Every offer with an outcome in the message changes, even when several
                    // offers have outcomes in the same message.
                    for (offer in matchingOffers) {
                        // Only the first update with the offer's outcome id is used, so if one
                        // message holds two updates for the same outcome, the later one is
                        // ignored.
                        val update = enhancedOutcomes.firstOrNull { offer.outcomeId == it.outcomeId }
                        if (update != null) {
                            // The offer is changed in place before the callback runs, so a
                            // listener that receives the outcome id already reads the new active
                            // flag; if the callback is null, the offer is still updated.
                            offer.active = update.active
                            enhancedOutcomeOffers.onOfferUpdated?.invoke(update.outcomeId)
                        }
                    }
                    Unit
                }

            5 ->
                {
                    val extractDeeplink = p1 as String
                    val casinoUrlHelper = receiver as CasinoUrlHelper
                    casinoUrlHelper.view.run {
                        val extractValue = CasinoUrlHelper.Companion
                        // Tag and slug capture lazily up to the next slash, while category takes
                        // everything to the end; for a link ending in
                        // /tag/live/slug/roulette/category/table, tag is live, slug is roulette
                        // and category is table.
                        val tag = extractValue.extractValue(extractDeeplink, "/tag/(.*?)/")
                        val slug = extractValue.extractValue(extractDeeplink, "/slug/(.*?)/")
                        // The helper's view is passed as the action's first argument, and the
                        // built action is what this branch returns.
                        CasinoDeeplinkAction(this, tag, slug, extractValue.extractValue(extractDeeplink, "/category/(.*)$"))
                    }
                }

            6 ->
                {
                    // Each result kind maps to a category contract result, except Error, which is
                    // only logged and yields Unit.
                    when (val result = p1 as GetComponentsUseCaseResult) {
                        is GetComponentsUseCaseResult.Success -> {
                            // Components are mapped once, and the same game objects updated by the
                            // subscription passes below are the ones wrapped into GameItems at the
                            // end.
                            val components = CasinoComponentMapper.map(result.components)
                            val categoryActionProcessorHolder = receiver as CasinoCategoryActionProcessorHolder

                            // Games subscribed as a set of component subscriptions
                            val tickerGames = ArrayList<CasinoGame>()
                            // Components with null content add no games.
                            for (component in components) {
                                component.content?.let { content ->
                                    content.games.filterTo(tickerGames) { it.features.hasComponentTicker }
                                }
                            }
                            val bus = categoryActionProcessorHolder.bus
                            val webSocketService = categoryActionProcessorHolder.webSocketService
                            val accountManager = categoryActionProcessorHolder.accountManager
                            // The manager is fetched with the holder's bus, web socket service and
                            // account manager, and the same three arguments are passed at every
                            // use below.
                            val instance = ManageCasinoTickers.getInstance(bus, webSocketService, accountManager)
                            // Games whose mapping gives null are dropped, and the set removes
                            // duplicate subscriptions.
                            instance.execute(
                                TickerAction.SubscribeComponents(
                                    tickerGames.mapTo(HashSet()) { TickerSubscriptionMapper.toSubscription(it) }
                                        .filterNotNull()
                                        .toSet(),
                                ),
                            )

                            // Games with a simple ticker
                            val simpleTickerGames = ArrayList<CasinoGame>()
                            for (component in components) {
                                component.content?.let { content ->
                                    content.games.filterTo(simpleTickerGames) { it.features.hasSimpleTicker }
                                }
                            }
                            // The subscription for all simple ticker ids is requested before the
                            // cache is read, so each game gets whatever the cache holds for its id
                            // at that moment, or null.
                            ManageCasinoTickers.getInstance(bus, webSocketService, accountManager)
                                .execute(TickerAction.SubscribeSimpleTickers(simpleTickerGames.map { it.id }))
                            for (game in simpleTickerGames) {
                                game.simpleTicker = ManageCasinoTickers.getInstance(bus, webSocketService, accountManager)
                                    .simpleTickers.cache[game.id]
                            }

                            // Games with baccarat road enabled payload
                            for (component in components) {
                                val content = component.content
                                if (content != null) {
                                    // Per component, every baccarat game is subscribed before any
                                    // cache read, because map finishes over the whole list before
                                    // forEach starts.
                                    content.games
                                        .filter { it.features.hasBaccaratRoad }
                                        .map { game ->
                                            ManageCasinoTickers.getInstance(bus, webSocketService, accountManager).execute(
                                                TickerAction.SubscribeBaccaratRoads(
                                                    game.id.toString(),
                                                    if (game.isWideTile) {
                                                        // Wide tiles use the wide column count from app
                                                        // state, and all other tiles use the regular count.
                                                        categoryActionProcessorHolder.appState.casinoState.baccaratRoadsColumnsWideTile
                                                    } else {
                                                        categoryActionProcessorHolder.appState.casinoState.baccaratRoadsColumnsRegularTile
                                                    },
                                                ),
                                            )
                                            // The game is returned unchanged so the list can feed
                                            // the cache lookup that follows.
                                            game
                                        }
                                        .toList()
                                        .forEach { game ->
                                            game.baccaratTicker = ManageCasinoTickers.getInstance(bus, webSocketService, accountManager)
                                                .baccaratTickers.cache[game.id]
                                        }
                                }
                            }

                            // Games video streaming payload
                            for (component in components) {
                                val content = component.content
                                if (content != null) {
                                    // Video stream games follow the same order: subscribe all of
                                    // them, then read the cache.
                                    content.games
                                        .filter { it.hasVideoStream }
                                        .map { game ->
                                            ManageCasinoTickers.getInstance(bus, webSocketService, accountManager).execute(
                                                TickerAction.SubscribeVideoStream(game.id.toString()),
                                            )
                                            game
                                        }
                                        .toList()
                                        .forEach { game ->
                                            ManageCasinoTickers.getInstance(bus, webSocketService, accountManager)
                                                .videoStreams.cache[game.id]
                                                ?.url
                                                ?.let { url -> game.videoStreamUrl = url }
                                        }
                                }
                            }

                            // Every component becomes a ComponentItem, even one without content,
                            // which gets empty game and banner lists.
                            val items =
                                components.map { component ->
                                    ComponentItem(
                                        component,
                                        component.content
                                            ?.games
                                            ?.map(::GameItem) ?: emptyList(),
                                        BannersItem(
                                            component.content?.banners ?: emptyList(),
                                        ),
                                    )
                                }

                            // The favourite games from the use case result are passed through
                            // unchanged.
                            CasinoCategoryContract.Result.ComponentsLoaded(
                                items,
                                result.favouriteGames,
                            )
                        }

                        is GetComponentsUseCaseResult.Error -> {
                            val error = result.throwable
                            Timber.e(error)
                            // Unlike the other kinds, this one produces Unit instead of a contract
                            // result.
                            Unit
                        }

                        is GetComponentsUseCaseResult.Failure -> {
                            val error = result.throwable
                            // A failure is not logged here; its throwable is carried inside
                            // LoadFailed instead.
                            CasinoCategoryContract.Result.LoadFailed(error)
                        }

                        GetComponentsUseCaseResult.SyncingWithRemote -> {
                            // The sync start and sync end results carry no data.
                            CasinoCategoryContract.Result.Syncing
                        }

                        GetComponentsUseCaseResult.SyncingWithRemoteFinished -> {
                            CasinoCategoryContract.Result.SyncFinished
                        }

                        is GetComponentsUseCaseResult.SyncingWithRemoteError -> {
                            val error = result.throwable
                            // A sync error is logged, but SyncFailed does not carry the throwable.
                            Timber.e(
                                error,
                            )
                            CasinoCategoryContract.Result.SyncFailed
                        }
                    }
                }

            7 ->
                {
                    // In this branch the argument is the mapper and the receiver is the invalid
                    // validation state, which is the reverse of the other branches.
                    val rDLTypes = p1 as ErrorMessageMapper
                    rDLTypes.toErrorMessage(receiver as SowFormState.Validation.Invalid)
                }

            8 ->
                {
                    val it = p1 as String
                    (receiver as Function1<String, Unit>).invoke(it)
                    Unit
                }

            9 ->
                {
                    val isVisible = p1 as Boolean
                    (
                        (receiver as CasinoBottomSheetFragment).binding.chipGroup.run {
                            // GONE removes the chip group from layout instead of only hiding it,
                            // so the space it took is freed.
                            visibility = if (isVisible) View.VISIBLE else View.GONE
                        }
                    )
                    Unit
                }

            // The argument is ignored, and whatever getFilters returns is the branch's result.
            10 ->
                {
                    (receiver as ProfitAndLossViewModel).profitAndLossUseCase.getFilters()
                }

            else ->
                {
                    // The argument is the new logged-in flag, which is logged before tracking is
                    // started or stopped.
                    val isLoggedIn = p1 as Boolean
                    val log = Timber.Forest
                    log.i("Account change - user is logged = [ $isLoggedIn ]")
                    val locationTrackingManager = receiver as LocationTrackingManager
                    if (isLoggedIn) {
                        log.w("Start - Location Tracking is not enabled")
                        // Logging in always starts tracking, whatever job is already stored.
                        locationTrackingManager.startTracking()
                    } else {
                        // Logging out cancels the current job, if there is one, and clears the
                        // field so the next login starts from a null job.
                        locationTrackingManager.trackingJob?.cancel(null)
                        locationTrackingManager.trackingJob = null
                    }
                    Unit
                }
        }
    }
}
