/*
 * Wraps one target object behind several callback interfaces, and each override casts target to
 * the type it needs, such as a RefreshablePage, a one-argument function, a CasinoHomeActionHandler
 * or a MobileNumberInputLayout. A wrong pairing fails with a ClassCastException only when that
 * callback fires.
 */
package app.ui.dispatch

import adapters.FunctionAdapter
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.F_2
import com.evdavio.core.view.mobile.MobileNumberInputLayout
import com.evdavio.core.view.mobile.model.CountryParcel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeActionHandler
import com.lamudi.phonefield.Country
import functions.Condition
import functions.Mapper
import mappers.ActionFunctions
import refresh.RefreshController
import refresh.RefreshablePage
import streams.ActionStream
import streams.ActionTransformer

class CallbackAdapter(val target: Any, val kind: Int) :
    F_2,
    Mapper,
    ActionTransformer,
    Condition,
    RefreshController.Listener
{
    // Clears the spinner whatever the refresh outcome z was.
    override fun onRefreshed(z: Boolean) {
        (target as RefreshablePage).swipeRefreshLayout?.isRefreshing = false
    }

    // every kind wraps a single-argument function
    override fun apply(p0: Any): Any? {
        return (target as (Any) -> Any?).invoke(p0)
    }

    override fun transform(actions: ActionStream): ActionStream {
        val mapper = ActionFunctions(target as CasinoHomeActionHandler, 11)
        // Each incoming action is flat-mapped through the handler wrapped in ActionFunctions and
        // then FunctionAdapter.
        return actions.flatMap(FunctionAdapter(mapper, 8))
    }

    override fun test(p0: Any): Boolean {
        return (target as (Any) -> Boolean).invoke(p0)
    }

    override fun w4(result: Bundle, requestKey: String) {
        // A missing or non-CountryParcel result is ignored; otherwise the parcel is rebuilt into a
        // Country and its code is selected when non-null.
        val parcelable = result.getParcelable<Parcelable>("arg_country")
        val parcel = parcelable as? CountryParcel
        if (parcel != null) {
            val code = Country(parcel.code, parcel.name, parcel.dialCode).code
            if (code != null) {
                (target as MobileNumberInputLayout).presenter.selectCountry(code)
            }
        }
    }
}
