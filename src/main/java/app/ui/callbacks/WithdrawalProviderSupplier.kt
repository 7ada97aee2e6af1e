/*
 * A no-argument function whose type code selects a withdrawal, offer, limits, signup or
 * main-activity action. Some codes return a factory, component or dimension taken from target.
 * Others act on target and return Unit. Every cast is unchecked, so each code must be paired with
 * its matching target type.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.di.providers2.CouponUtils
import app.reflection.typequalifiers.ApiModule
import app.signup.ui.SignupAction
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.cashier.ui.views.fragments.child.WithdrawalFormFragment
import com.evdavio.feature.offers.ui.views.fragments.detail.OfferDetailsComposeFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.widgets.SyreVikCardViewHolder
import com.evdavio.signup.ui.views.SignUpActivity
import coupons.CouponComponentHolder
import couponsimpl.CouponComponentImpl
import limits.LimitHistoryComponentHolder
import obrevo.di.LimitHistoryComponentImpl

class WithdrawalProviderSupplier(val target: Any, val type: Int): () -> Any? {

    override fun invoke(): Any? {
        return when(type){
            0 ->{
                return (target as WithdrawalFormFragment).vmFactory
            }
            1 ->{
                (target as OfferDetailsComposeFragment).let { offers ->
                    return offers.requireActivity().finish()
                }
            }
            2 ->{
                val dependencies = (target as LimitHistoryComponentHolder).dependencies
                // Builds a fresh limit history component from the holder's dependencies on every
                // call.
                return LimitHistoryComponentImpl(ApiModule(2), dependencies)
            }
            3 ->{
                val variableObservable = (target as MutableState<Any?>)
                // The stored value must be a non-null Boolean or the cast throws; for example,
                // true becomes false.
                variableObservable.value = !(variableObservable.value as Boolean)
                Unit
            }
            4 ->{
                // getDimension returns a float and toInt truncates it, so 12.8 px becomes 12.
                return (target as SyreVikCardViewHolder).context.resources.getDimension(2131166666).toInt()
            }
            5 ->{
                return MainActivity.initLifecycle(target as MainActivity)
            }
            6 ->{
                (target as (SignupAction) -> Unit).invoke(SignupAction.PrimaryAction)
                Unit
            }
            7 ->{
                (target as SignUpActivity).let { the: SignUpActivity ->
                    the.getSignUpViewModel().dispatch(SignupAction.ExitRequested)
                }
                Unit
            }
            else ->{
                val dependencies = (target as CouponComponentHolder).dependencies
                // Creates a new coupon component from a CouponUtils module and the holder's
                // dependencies.
                return CouponComponentImpl(
                    CouponUtils(0),
                    dependencies
                )
            }
        }
    }
}
