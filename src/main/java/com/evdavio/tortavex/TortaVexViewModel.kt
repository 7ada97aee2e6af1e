package com.evdavio.tortavex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evdavio.core.api.API
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tortavex.EnqueueDownloadAction
import tortavex.HistoryItem
import tortavex.HistoryOwner
import tortavex.HistoryService
import tortavex.HistoryViewModelFactory
import tortavex.RememberKeys
import tortavex.Translations
import java.io.File
import java.lang.ref.WeakReference

/**
 * The history download of one [owner]: the screen's button asks the server for a report of the
 * customer's history (after a confirmation), follows it while it is generated, and then downloads
 * it. [state] is the button, [events] the dialogs that HistoryViewDelegate shows.
 */
class TortaVexViewModel(
    val owner: HistoryOwner,
    val bankingFactory: BankingFactoryHolder,
    val sportFactory: SportFactoryHolder,
    val casinoFactory: CasinoFactoryHolder,
    val clock: DownloadClock,
    val keys: RememberKeys,
    private val service: HistoryService = API.retrofit.create(HistoryService::class.java),
) : ViewModel() {

    sealed class HistoryState {
        /** Nothing known yet. */
        object LoadingState : HistoryState()

        /** A report can be asked for, or (button disabled) one is being generated. */
        data class GenerateRequest(val label: String, val enableButton: Boolean) : HistoryState()

        /** The report is generated: the button downloads it. */
        class ErrorState(val label: String, val download: Download, viewModel: TortaVexViewModel) : HistoryState() {
            val enqueueDownloadAction: ((Context) -> Unit)? = { EnqueueDownloadAction(WeakReference(it), this, viewModel)() }
        }
    }

    data class Download(val link: String, val fileName: String)

    sealed class HistoryEvent {
        data class ShowNotification(val message: String) : HistoryEvent()
        data class ShowConfirmation(val title: String, val subtitle: String, val message: String) : HistoryEvent()
        object Dismiss : HistoryEvent()
    }

    inner class ErrorHandler {
        fun generalError() = notify(translations.generalError)
    }

    val state = MutableStateFlow<HistoryState>(HistoryState.LoadingState)
    val events = MutableStateFlow<HistoryEvent>(HistoryEvent.Dismiss)
    val errorHandler = ErrorHandler()

    private var translations = Translations()

    init {
        viewModelScope.launch(block = RefreshCoroutine(this, null))
    }

    /** The button of a report that can be asked for: the confirmation comes first. */
    fun generate() {
        events.value = HistoryEvent.ShowConfirmation(
            translations.confirmTitle, translations.confirmSubtitle, translations.confirmMessage,
        )
    }

    /** The confirmation's positive button: the report is asked for and followed until it is ready. */
    fun confirm(dialog: Any?) {
        events.value = HistoryEvent.Dismiss
        viewModelScope.launch {
            val item = try {
                service.generate(owner.key)
            } catch (e: Exception) {
                errorHandler.generalError()
                return@launch
            }
            show(item)
            notify(translations.requested)
            follow()
        }
    }

    fun closeConfirmDialog(dialog: Any?) {
        events.value = HistoryEvent.Dismiss
    }

    /** Loads the report's status; a failure leaves the state as it was and tells the server's reason. */
    internal suspend fun refresh() {
        try {
            show(service.report(owner.key))
        } catch (e: Exception) {
            notify(e.message.orEmpty())
            return
        }
        follow()
    }

    internal fun downloadStarted(file: File) = notify(translations.downloadStarted.replace("{file}", file.name))

    /** While the report is generated, its status is checked again at each tick of the clock. */
    private suspend fun follow() {
        while ((state.value as? HistoryState.GenerateRequest)?.enableButton == false) {
            clock.tick()
            show(runCatching { service.report(owner.key) }.getOrNull() ?: continue)
        }
    }

    private fun show(item: HistoryItem) {
        translations = item.translations
        val status = item.status
        state.value = when (status.state) {
            DownloadStatus.State.NONE -> HistoryState.GenerateRequest(translations.generate, true)
            DownloadStatus.State.GENERATING -> HistoryState.GenerateRequest(translations.generating, false)
            DownloadStatus.State.READY ->
                HistoryState.ErrorState(translations.download, Download(status.link!!, status.fileName!!), this)
        }
    }

    private fun notify(message: String) {
        events.value = HistoryEvent.ShowNotification(message)
    }

    companion object {
        private val sportHolder = SportFactoryHolder()
        private val casinoHolder = CasinoFactoryHolder()
        private val bankingHolder = BankingFactoryHolder()

        val sportFactory: ViewModelProvider.Factory get() = sportHolder.sportFactory
        val casinoFactory: ViewModelProvider.Factory get() = casinoHolder.casinoFactory
        val bankingFactory: ViewModelProvider.Factory get() = bankingHolder.bankingFactory

        fun providesSportFactory() = factoryOf(HistoryOwner.SPORT)
        fun providesCasinoFactory() = factoryOf(HistoryOwner.CASINO)
        fun providesBankingFactory() = factoryOf(HistoryOwner.BANKING)

        private fun factoryOf(owner: HistoryOwner): ViewModelProvider.Factory =
            viewModelFactory { initializer(HistoryViewModelFactory(owner)) }
    }
}
