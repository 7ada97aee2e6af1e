/*
 * Shows each emitted message in the deposit form's error view; an empty message is replaced by a
 * fixed string resource.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.evdavio.feature.cashier.ui.views.fragments.child.DepositFormFragment

class DepositErrorObserver(val depositFormFragment: DepositFormFragment): Observer<String> {

    override fun onChanged(t: String) {
        depositFormFragment.showErrorView(
            if (t.length == 0) depositFormFragment.getString(
                2132083392
            ) else t
        )
    }
}
