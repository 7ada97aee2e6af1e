/*
 * Turns one click on a view into one of several screen actions, chosen by an integer action code
 * passed in with an untyped target. Each branch casts the target to the one type it works with, so
 * a code paired with the wrong kind of target throws a ClassCastException on the first click. Most
 * branches only forward the click to a presenter, view model or event stream that the target owns.
 * The callback-request branch does more: it checks several form conditions, formats the selected
 * time slot and sends it by one of two routes.
 */
package app.pelladex.ui

import analytics.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.contactus.RequestCallbackCoroutine
import com.evdavio.apiclient.data.models.contactus.ContactUsRequestModel
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsFragment
import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView
import com.evdavio.feature.casino.ui.mvi.delegates.search.SearchRowDelegate
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeIntent
import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import com.ixrerex.defaultui.view.SupportedDocumentsFragment
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import player.PlayerComponents

/**
 * Both constructor values are fixed for the life of the listener, so one instance always performs
 * the same action on the same target.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as PellaDexFragment).presenter.onCloseClicked()
            }
            1 -> {

                target as RequestCallbackFragment

                // Business hours gate every request. Only logged-in users must also pass the
                // mobile number check, so a logged-out user inside business hours passes with no
                // number checked.
                val isBusinessHours = target.isBusinessHours()
                val validMobile = if (target.accountManager.currentSession().status.isLoggedIn()) {
                    target.isMobileValid() && isBusinessHours
                } else {
                    isBusinessHours
                }
                // A request is sent only when a comment is selected, the gate above passes and a
                // schedule is chosen. If any of these is false, the click does nothing.
                val commentSelected = target.isCommentSelected() && validMobile
                val scheduleSelected = target.isScheduleSelected()

                if (commentSelected && scheduleSelected) {
                    val selectedPos = target.getBinding().timeSlotSpinner.selectedItemPosition
                    // The spinner position indexes straight into timeSlots, so the spinner and the
                    // list must have the same order and length. Setting timeZone before reading
                    // the fields gives the hours and minutes in the target's zone.
                    val calendarStart = target.timeSlots[selectedPos].first.apply {
                        timeZone = target.timeZone
                    }
                    val startHours = calendarStart.get(Calendar.HOUR_OF_DAY)
                    val startMin = calendarStart.get(Calendar.MINUTE)

                    val calendarEnd = target.timeSlots[selectedPos].second.apply {
                        timeZone = target.timeZone
                    }
                    val endHours = calendarEnd.get(Calendar.HOUR_OF_DAY)
                    val endMin = calendarEnd.get(Calendar.MINUTE)

                    // Zero-padded 24-hour range. For example, a 9:05 start and a 10:30 end give
                    // "09:05 - 10:30".
                    val scheduledTime = String.format("%02d:%02d - %02d:%02d", startHours, startMin, endHours, endMin)

                    // With the flag on, only the formatted string reaches the coroutine. With it
                    // off, the presenter's use case gets the hours and minutes as separate
                    // numbers, along with the message, mobile number and name read from the form.
                    if (target.featureFlag.isEnabled("AD_10062_REPLACE_ZENDESK_WITH_INTERCOM")) {

                        target.lifecycleScope.launch { RequestCallbackCoroutine(target, scheduledTime) }
                    } else {
                        val presenter = target.getPresenter()
                        val zendeskRequestModel = ContactUsRequestModel(target.getBinding().messageInput.text, target.getBinding().mobileNumberInput.mobileNumber, target.getBinding().nameInput.text, startHours, startMin, endHours, endMin)

                        presenter.requestCallback.execute(presenter.RequestCallbackObserver(), zendeskRequestModel)
                    }

                }
            }
            2 -> {
                target as PlacedBetsFragment
                with(target) {
                    val placedBetsViewModel = viewModel
                    // The completion event is recorded only when tracking is enabled. The close
                    // callback and the dismissal still run in either case.
                    if (placedBetsViewModel.isTrackingEnabled) {
                        placedBetsViewModel.analytics.trackEvent(AnalyticsEvent.JALVEDOR_BET_COMPLETE)
                    }

                    listener?.onClose()
                    // Dismissing while allowing state loss avoids the exception a plain dismiss
                    // throws after the host's state has been saved.
                    dismissAllowingStateLoss()
                }
            }
            3 -> {
                (target as StakeAndObbeVikFragment.ConfirmLimitsDialog).viewModel.editor.confirmClicks.onNext(Unit)
                target.dismiss()
            }

            4 -> {
                target as SearchRowDelegate
                with(target) {
                    val speechRecognitionIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechRecognitionIntent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    speechRecognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())

                    try {
                        // The recognizer result comes back to the fragment with request code 100,
                        // so its result handler must check that code. If the fragment is null,
                        // nothing is launched. A device with no speech recognizer raises
                        // ActivityNotFoundException, which shows a toast in place of a crash.
                        fragment?.startActivityForResult(speechRecognitionIntent, 100)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(fragment?.context?.applicationContext, 2132083394, Toast.LENGTH_LONG).show()
                    }
                }
            }
            5 -> {
                SupportedDocumentsFragment.O4(target as SupportedDocumentsFragment, view)
            }
            6 -> {
                (target as NumericKeyboardView).actions.onNext(NumericKeyboardView.KeyboardAction.DONE)
            }
            7 -> {
                target as CasinoHomeFragment

                // While offline, the click is ignored. Once connected, Retry goes to the intents
                // stream first and then Refresh goes to a separate refresh stream.
                if (target.connectionHelper.isConnected()) {
                    target.intents.onNext(CasinoHomeIntent.Retry)
                    target.refreshIntents.onNext(CasinoHomeIntent.Refresh)
                }
            }
            else -> {
                (target as PlayerComponents).close()
            }
        }
    }
}
