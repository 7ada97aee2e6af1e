package com.evdavio.feature.obrevo.ui.presenters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obrevo.model.RealityCheckData
import callbacks.ApiCallback
import com.evdavio.apiclient.data.models.account.RealityCheckFrequency
import com.evdavio.apiclient.data.models.account.byKeyCode
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import kotlinx.coroutines.launch
import obrevo.domain.RealityCheckRepository
import obrevo.domain.RealityCheckUseCase
import prefs.PrefsStore

/**
 * The reality-check screen's presenter: loads the card, the frequencies and the texts, keeps the
 * frequency picked, and saves it ([updateFrequencyUseCase], from the save button's ClickActionListener); a saved frequency is also kept in the
 * app's [preferences].
 */
class RealityCheckPresenter(
    val repository: RealityCheckRepository,
    val updateFrequencyUseCase: RealityCheckUseCase,
    val preferences: PrefsStore,
) : ViewModel() {
    var view: RealityCheckView? = null
    lateinit var data: RealityCheckData
    var selectedFrequency: RealityCheckFrequency? = null

    /** The frequency in force starts as the selection; a failed load shows why. */
    fun load() {
        viewModelScope.launch {
            try {
                data = repository.getRealityCheck()
                val frequencies = data.frequencies.data
                selectedFrequency = frequencies.allowed.firstOrNull { it.id == frequencies.current }
                view?.showData(data)
            } catch (e: Exception) {
                view?.showError(e.message)
            }
        }
    }

    /** With no allowed id matching, nothing is selected and "%{value}" is replaced by an empty string. */
    fun onFrequencySelected(id: String) {
        selectedFrequency = data.frequencies.data.allowed.firstOrNull { it.id.toString() == id }
        view?.showError(data.translations.byKeyCode("REALITY_CHECK_CASINO.set_to")?.replace("%{value}", selectedFrequency?.text ?: ""))
    }

    override fun onCleared() = updateFrequencyUseCase.dispose()

    inner class UpdateFrequencyObserver : ApiCallback<Int>() {
        override fun onSuccess(t: Int) {
            preferences.putLong(t.toLong(), KEY_FREQUENCY)
            view?.setSaveEnabled(true)
            view?.showSaved()
        }

        override fun onApiError(bvApiException: BvApiException) {
            view?.setSaveEnabled(true)
            view?.showError(bvApiException.message)
        }

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
            view?.setSaveEnabled(true)
            view?.showError(networkConnectionException.message)
        }
    }

    companion object {
        /** The id of the frequency last saved. */
        const val KEY_FREQUENCY = "REALITY_CHECK_FREQUENCY"
    }
}
