/*
 * Reacts to LiveData changes in one of two modes chosen by type. Mode 0 shows a customer consent
 * dialog for a list of provider ids over a cashier web form fragment. Any other mode drives a
 * DropInActivity from the ordinal of a z_2 state. Target and value are cast without checks, so
 * pairing a type with the wrong target or value type throws ClassCastException.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.casino.lobby.CallbackAdapter2
import com.evdavio.feature.account.ui.presentation.views.dialogs.CustomerConsentDialogFragment
import com.evdavio.feature.cashier.ui.views.fragments.child.CashierWebFormFragment
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.G0_2
import com.braintreepayments.api.v0_2
import com.braintreepayments.api.z_2
import logging.AppLogger

/**
 * Observer for handling update
 */
class CashierEventObserver(val target: Any, val type: Int): Observer<Any?> {


    override fun onChanged(state: Any?) {
        when (type){
            0 ->{
                (state as MutableList<Int>).let { providerList ->
                    AppLogger.instance.log("Showing Customer Consent -> $providerList")
                    val dialog = CustomerConsentDialogFragment.getInstance(providerList)
                    val fragment = target as CashierWebFormFragment
                    dialog.setOnTermsDoneListener(fragment.termsDoneListener)
                    // Uses the parent fragment manager, so the dialog is owned by the form
                    // fragment's parent and not by the form fragment itself.
                    dialog.show(fragment.parentFragmentManager, "customer_consent_dialog")
                }
            }
            else ->{
                val activity = target as DropInActivity
                // Only the second and fourth states of the enum are handled
                when ((state as z_2).ordinal) {
                    1 -> {
                        activity.d0(v0_2.FADE_OUT)
                    }
                    3 -> {
                        val client = activity.c
                        val callback = CallbackAdapter2(activity, 4)
                        client.a.c(G0_2(client, callback, activity))
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
