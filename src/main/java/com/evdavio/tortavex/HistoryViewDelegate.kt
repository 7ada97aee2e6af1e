/*
 * Shows and dismisses history dialogs in an activity by reacting to the events of a
 * TortaVexViewModel built with the given factory. attach gets the activity-scoped view model and
 * collects its events while the activity is at least started. Each event either replaces one
 * tagged dialog or dismisses both tagged dialogs. The companion functions build one delegate for
 * each factory held by TortaVexViewModel.
 */
package com.evdavio.tortavex

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryViewDelegate(private val viewModelFactory: ViewModelProvider.Factory) {

    /**
     * Job of the collection launched by attach; a later attach call overwrites it.
     */
    private var attachJob: Job? = null

    fun attach(context: Context) {
        // Any other context is ignored, because the view model store, the lifecycle and the
        // fragment manager all come from the activity.
        if (context !is AppCompatActivity) return
        // Scoped to the activity's store, so repeated calls and configuration changes get the same
        // instance.
        val viewModel = ViewModelProvider(context, viewModelFactory)
            .get(TortaVexViewModel::class.java)

        // The event handled last, so that a restart of the collection does not show it again.
        var handled: TortaVexViewModel.HistoryEvent? = null
        attachJob = context.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity stops and starts it again
            // on the next start. handled is declared outside this block so that it survives those
            // restarts.
            context.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collectLatest {
                // Identity comparison: only the very same event object is skipped, while an equal
                // but newly created event is still shown.
                if (it === handled) return@collectLatest
                handled = it
                when (it) {

                    is TortaVexViewModel.HistoryEvent.ShowNotification -> {
                        // Any dialog already shown under this tag is dismissed first, so at most
                        // one notification dialog exists. Closing the new one calls
                        // closeConfirmDialog.
                        dismissDialog(context, TAG_HISTORY_NOTIFICATION)
                        BVDialogFragment.createDialog(
                            BVDialogFragment.DialogData(
                                // title string resource
                                title = context.getString(2132083307),
                                message = it.message,
                                dialogType = BVDialogFragment.DialogType.INFO
                            ),
                            onCloseListener = viewModel::closeConfirmDialog
                        ).show(context.supportFragmentManager, TAG_HISTORY_NOTIFICATION)
                    }

                    is TortaVexViewModel.HistoryEvent.ShowConfirmation -> {
                        dismissDialog(context, TAG_HISTORY_CONFIRMATION)
                        // Only the OK button calls confirm; closing does nothing further.
                        BVDialogFragment.createDialog(
                            BVDialogFragment.DialogData(
                                title = it.title,
                                simpleText = it.subtitle,
                                message = it.message,
                                dialogType = BVDialogFragment.DialogType.INFO
                            ),
                            onOkListener = viewModel::confirm,
                            onCloseListener = {}
                        ).show(context.supportFragmentManager, TAG_HISTORY_CONFIRMATION)
                    }

                    is TortaVexViewModel.HistoryEvent.Dismiss -> {
                        // Clears both tags, whichever of them is showing.
                        dismissDialog(context, TAG_HISTORY_NOTIFICATION)
                        dismissDialog(context, TAG_HISTORY_CONFIRMATION)
                    }
                }
            }
            }
        }
    }


    private fun dismissDialog(
        context: AppCompatActivity,
        tag: String,
    ) {
        // A missing tag, or a fragment that is not a DialogFragment, leaves nothing to dismiss.
        val dialog = context.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        dialog?.dismiss()
    }

    companion object {
        private const val TAG_HISTORY_NOTIFICATION = "TAG_HISTORY_NOTIFICATION"
        private const val TAG_HISTORY_CONFIRMATION = "TAG_HISTORY_CONFIRMATION"

        /**
         * Each builder binds the delegate to one of the view model's three factories.
         */
        fun getSportHistory() = HistoryViewDelegate(TortaVexViewModel.sportFactory)
        fun getCasinoHistory() = HistoryViewDelegate(TortaVexViewModel.casinoFactory)
        fun getBankingHistory() = HistoryViewDelegate(TortaVexViewModel.bankingFactory)
    }
}
