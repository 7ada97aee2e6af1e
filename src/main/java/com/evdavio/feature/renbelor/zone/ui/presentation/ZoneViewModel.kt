package com.evdavio.feature.renbelor.zone.ui.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.composables.ObbeVikLambda
import com.evdavio.core.navigation.model.RenbeLorCta
import com.evdavio.core.navigation.model.WebNavigationCta
import content.ZoneState
import crackthecodezone.PrizeScreen
import crackthecodezone.ZoneParams
import cta.CtaNavigator
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import renbelor.RenbeLorState
import retrofit2.HttpException
import zoneusecase.ZoneUseCaseFactory

/**
 * The crack-the-code zone's view model: the page [params] names loads the player's zone once its
 * screen is ready, and its buttons go on through the app's CTA [navigator]. Screens get it through
 * its [Factory].
 */
class ZoneViewModel(
    private val useCase: ZoneUseCaseFactory,
    private val navigator: CtaNavigator,
    private val params: ZoneParams,
) : ViewModel() {

    /** Makes the screen's view model. */
    interface Factory {
        fun create(params: ZoneParams): ZoneViewModel
    }

    private val loaded = MutableStateFlow<ZoneState?>(null)

    /** The screen's state, null until the zone has loaded. */
    val state: StateFlow<ZoneState?> get() = loaded

    /**
     * The screen's actions: its readiness loads the zone (once); learn about this game opens the zone's
     * learn-more page. The how-to-play page's actions (CtcAction) are none yet.
     */
    fun onAction(action: Any?) {
        when (action) {
            ZoneActions.Action.Ready -> if (loaded.value == null) load()
            ZoneEvent.LearnAboutThisGame -> loaded.value?.zone?.translations?.get("CTC_ZONE_LEARN_MORE_SLUG")
                ?.takeIf { it.isNotBlank() }?.let { navigator.navigate(WebNavigationCta(it)) }
        }
    }

    /** Opens the zone's page [screen] (a PrizeScreen) through the zone's call to action. */
    fun onNavigate(screen: Any?) {
        val page = RenbeLorCta.Screen.entries[(screen as PrizeScreen).ordinal]
        navigator.navigate(RenbeLorCta.Navigate(page, RenbeLorCta.Zone.entries[params.zoneType.ordinal]))
    }

    private fun load() {
        viewModelScope.launch {
            try {
                val response = useCase.zone(params.zoneType)
                val result = response.result ?: return@launch
                loaded.value = ZoneState(params.prizeScreen, result, ObbeVikLambda(5)(response) as RenbeLorState?)
            } catch (e: IOException) {
                AppLogger.error(e, "The crack-the-code zone did not load")
            } catch (e: HttpException) {
                AppLogger.error(e, "The crack-the-code zone did not load")
            }
        }
    }
}
