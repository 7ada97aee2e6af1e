package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.bettingapp.R
import com.evdavio.core.api.API
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The safer-gambling portal: its cards from the server (those whose type names a tool of the app,
 * in the server's order) and where a tap leads. The host opens what [openRequests] hands out.
 */
class PortalCardViewModel(
    private val api: SaferGamblingPortalApiService.ObreVo =
        API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java),
) : ViewModel() {

    /** A card's tool to open, or null for the footer's page (the portal's other options). */
    data class OpenRequest(val card: SaferGamblingCard?)

    private val items = MutableStateFlow<List<PortalCardItem>>(emptyList())
    val cardItems: StateFlow<List<PortalCardItem>> = items.asStateFlow()

    /** Kept until the host takes them, so a request made before it collects is not lost. */
    private val requests = Channel<OpenRequest>(Channel.BUFFERED)
    val openRequests: Flow<OpenRequest> = requests.receiveAsFlow()

    private var handledExtra: String? = null

    init {
        viewModelScope.launch {
            val result = safeApiCall { api.getPortal() }
            if (result is ApiResult.Success) items.value = result.value.cards.mapNotNull { it.toItem() }
        }
    }

    fun onItemClick(card: SaferGamblingCard) {
        requests.trySend(OpenRequest(card))
    }

    fun onFooterClick() {
        requests.trySend(OpenRequest(null))
    }

    /** The screen was opened for one tool (its card's name or route): open it, once per extra. */
    fun handlePortalCardExtra(extra: String) {
        if (extra == handledExtra) return
        handledExtra = extra
        cardFor(extra)?.let(::onItemClick)
    }

    private fun PortalCardModel.toItem(): PortalCardItem? {
        val card = cardFor(cardType ?: return null) ?: return null
        return PortalCardItem(title.orEmpty(), description.orEmpty(), iconFor(card), card)
    }

    private fun cardFor(name: String) = SaferGamblingCard.entries.firstOrNull { it.name == name || it.route == name }

    private fun iconFor(card: SaferGamblingCard) = when (card) {
        SaferGamblingCard.DepositLimits -> R.drawable.ic_sg_deposit_limits
        SaferGamblingCard.TimeOut -> R.drawable.ic_sg_time_out
        SaferGamblingCard.LossLimits -> R.drawable.ic_sg_loss_limits
        SaferGamblingCard.StakeLimits -> R.drawable.ic_sg_stake_limits
        SaferGamblingCard.SelfExclusion -> R.drawable.ic_sg_self_exclusion
        SaferGamblingCard.RealityCheck -> R.drawable.ic_sg_reality_check
    }
}
