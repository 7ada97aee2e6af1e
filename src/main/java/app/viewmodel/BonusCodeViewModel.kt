package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BonusCodeState
import app.model.BonusCodeState.Status
import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.apiclient.data.models.offers.BonusCodeRequestModel
import com.evdavio.apiclient.data.services.offers.BannersApiService
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.core.navigation.model.OffersCta
import com.evdavio.feature.offers.R
import com.evdavio.feature.offers.data.model.Offer
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import cta.CtaNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The bonus-code card: the customer types a code and applies it; the server answers with the
 * offers it unlocks or says why it refused it.
 */
class BonusCodeViewModel(
    private val service: BannersApiService,
    private val ctaNavigator: CtaNavigator,
) : ViewModel() {

    private val mutableState = MutableStateFlow(BonusCodeState())
    val state: StateFlow<BonusCodeState> = mutableState.asStateFlow()

    /** A changed code drops the answer given to the previous one. */
    fun onValueChange(value: String) {
        mutableState.update { it.copy(value = value, status = Status.Idle, offers = emptyList()) }
    }

    fun onApply() {
        val code = state.value.value.trim()
        if (code.isEmpty() || state.value.status == Status.Loading) return
        mutableState.update { it.copy(status = Status.Loading) }
        viewModelScope.launch {
            val result = safeApiCall { service.applyBonusCode(BonusCodeRequestModel(code)) }
            mutableState.update {
                if (it.status != Status.Loading || it.value.trim() != code) it
                else when (result) {
                    is ApiResult.Success -> it.copy(status = Status.Success, offers = result.value.offers)
                    is ApiResult.Failure -> it.copy(status = refusal(result.error.message), offers = emptyList())
                }
            }
        }
    }

    /** An unlocked offer is taken up on the offers page. */
    fun onOfferSelected(offer: Offer) {
        ctaNavigator.navigate(OffersCta)
    }

    /** The server's own reason when its answer carries one, else the generic error. */
    private fun refusal(errorBody: String?): Status {
        val reason = runCatching { errorReader.readValue(errorBody, StatusBaseModel::class.java) }.getOrNull()
            ?.status?.extraInfo?.nsLocalizedDescription
        return if (reason.isNullOrBlank()) Status.ErrorRes(R.string.offers_bonusCode_error) else Status.Error(reason)
    }

    private companion object {
        val errorReader = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
