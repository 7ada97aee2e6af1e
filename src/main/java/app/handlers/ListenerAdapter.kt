/*
 * Adapts one object to several unrelated callback interfaces: PayPal browser results, Rx mapping
 * functions and transformers, Google Pay activity results, camera image events, future completers,
 * playback observer notification and fragment results. Each callback casts the stored target to
 * the type it needs, so an instance only works for callbacks that match its target's type. A
 * mismatch throws a cast exception. The id is read only by the single-element apply and by the
 * fragment result handler, and the other callbacks ignore it.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.impl.ImageReaderProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import jalvedor.JalvedorEventHandler
import jalvedor.JalvedorEventMapper
import capture.CaptureTracker
import cashier.CashierEffects
import cashier.CashierPage
import cashier.CashierState
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.util.helpers.PayPalHelper
import com.evdavio.feature.cashier.ui.views.fragments.WebViewFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeActionProcessor
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeResult
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalBrowserSwitchResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import effects.NoEffect
import events.ListenerNotifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.CrashReporter
import player.PlaybackController
import player.PlaybackState
import timber.log.Timber
import urls.CashierUrlBuilder

/**
 * Shared callback adapter; [id] selects the behaviour for callbacks that have more than one use.
 */
@Suppress("UNCHECKED_CAST")
class ListenerAdapter(private val target: Any?, private val id: Int) :
    Function<Any, Any?>,
    FragmentResultListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    ObservableTransformer<Any, Any>,
    ListenerNotifier.Event<PlaybackController.Observer>,
    ActivityResultCallback<ApiTaskResult<PaymentData>>,
    PayPalBrowserSwitchResultCallback,
    ImageReaderProxy.OnImageAvailableListener {

    /**
     * Success is reported only when the nonce and its string are both non-null. Otherwise,
     * including when only the error is set, the helper's failure callback runs. Either helper
     * callback is optional and is skipped when null.
     */
    override fun onResult(payPalAccountNonce: PayPalAccountNonce?, error: Exception?) {
        Timber.d("paypal nonce " + payPalAccountNonce?.string)
        val helper = target as PayPalHelper
        if (payPalAccountNonce != null) {
            val nonce = payPalAccountNonce.string
            if (nonce != null) {
                helper.onNonceReceived?.invoke(nonce, payPalAccountNonce.payerId)
                return
            }
        }
        helper.onFailure?.invoke()
    }

    /**
     * Dispatches on id: 0, 3, 5 and 10 pick fixed mappings, and every other id falls to the casino
     * result mapper (for example, id 7 casts the target to that mapper). Each cast of a mapped
     * result throws if the mapping returns another type.
     */
    override fun apply(t: Any): Any? {
        return when (id) {
            0 -> (target as PointerInputBlock).invoke(t) as Boolean
            3 -> (target as PointerInputBlock).invoke(t) as NoEffect
            5 -> (target as CashierEffects).invoke(t) as ObservableSource<*>
            // For id 10, the target function is passed to the timeout service together with the
            // element rather than applied directly.
            10 -> PushGatewayTimeoutService.mapResponse(target as PointerInputBlock, t)
            else -> (target as CasinoHomeActionProcessor.ResultMapper).invoke(t) as CasinoHomeResult.Content
        }
    }

    /**
     * Status code 0 with non-null payment data shows loading and submits the data in the view
     * model's scope, so the call is cancelled along with the view model. Code 0 without data does
     * nothing. Any code other than 0 and 16 replaces the cashier state with a fresh page built
     * from the configured endpoint.
     */
    override fun onActivityResult(result: ApiTaskResult<PaymentData>) {
        val viewModel = (target as WebViewFragment).viewModel
        Timber.d("Received $result")
        val status: Status = result.status
        CrashReporter.log(
            "Google Pay Deposit Result: isSuccess [ " + status.isSuccess + " ] - code [ " + status.statusCode + "]"
        )
        when (result.status.statusCode) {
            0 -> {
                val paymentData = result.result
                if (paymentData != null) {
                    Timber.d("Send GPay result")
                    (viewModel.view as WebViewFragment?)?.showLoading()
                    viewModel.viewModelScope.launch {
                        viewModel.submitGooglePayResult(paymentData)
                    }
                }
            }
            16 -> Timber.d("GPay user Cancelled")
            else -> viewModel.state.update { current ->
                val reference = current.request?.reference ?: ""
                val currency = viewModel.accountProvider.account().details.currency
                val config = viewModel.config
                // Only the page is set here, so every other field of the new state takes the
                // CashierState constructor's defaults.
                CashierState(
                    page = CashierPage(
                        12,
                        config.endpoint,
                        CashierUrlBuilder.build(config, false, reference, currency),
                        false
                    )
                )
            }
        }
    }

    /**
     * The count is raised under the reader's own lock so code that holds that lock sees a
     * consistent value. The image is then handed on outside the lock.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val reader = target as MetadataImageReader
        synchronized(reader.mLock) {
            reader.mUnAcquiredAvailableImageCount++
        }
        reader.imageIncoming(imageReader)
    }

    /**
     * Runs the presenter's handler on each event as a side effect before mapping, then flattens
     * each mapped source. Because flatMap subscribes to these sources concurrently, outputs from
     * different events may interleave.
     */
    override fun apply(events: Observable<Any>): ObservableSource<Any> {
        val handler = JalvedorEventHandler(target as JalvedorPresenter, 0)
        val handled = events.doOnNext { handler(it) }
        val mapper = JalvedorEventMapper(0)
        return handled.flatMap { mapper(it) as ObservableSource<Any> }
    }

    /**
     * Stores the completer on the pending capture so the future can be completed later. The
     * returned string only serves as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val pending = target as CaptureTracker.PendingCapture
        pending.completer = completer
        return "SettableFuture hashCode: " + pending.hashCode()
    }

    /**
     * Pushes the target playback state to each listener the notifier visits.
     */
    override fun invoke(listener: PlaybackController.Observer) {
        listener.onStateChanged(target as PlaybackState)
    }

    /**
     * Id 1 opens this app's system settings page, but only when the dialog's positive button was
     * pressed and some activity can handle the intent. Any other id hands the result to the main
     * activity.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            1 -> {
                val companion = BVDialogFragment.Companion
                if (companion.isPositiveButtonPressed(result)) {
                    val activity = target as AccountVerificationActivity
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + activity.application.packageName)
                    )
                    if (intent.resolveActivity(activity.packageManager) != null &&
                        companion.isPositiveButtonPressed(result)
                    ) {
                        activity.startActivity(intent)
                    }
                }
            }
            else -> MainActivity.onDialogResult(target as MainActivity, requestKey, result)
        }
    }
}
