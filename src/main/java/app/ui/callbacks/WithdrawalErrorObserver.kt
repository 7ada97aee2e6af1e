/*
 * Observer with two modes. Mode 0 shows a String in the withdrawal form's error view, replacing an
 * empty message with a string resource. Any other mode copies the value into a ValueStore.Entry.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.evdavio.feature.cashier.ui.views.fragments.child.WithdrawalFormFragment
import observables.ValueStore

/**
 * Observer for handling update
 */
class WithdrawalErrorObserver(val target: Any, val type: Int): Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(type){
            0 ->{
                val message = t as String
                (target as WithdrawalFormFragment).let {
                    it.showErrorView(if (message.length == 0) it.getString(2132083392) else message)
                }
            }
            else ->{
                (target as ValueStore.Entry).setValue(t)
            }
        }
    }
}
