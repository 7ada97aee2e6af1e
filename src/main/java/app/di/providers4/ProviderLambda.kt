/*
 * Supplies values for bindings and UI callbacks: a ProviderLambda pairs a target object with an
 * integer kind, and each call to invoke casts the target to the type that kind expects and runs
 * one fixed action on it. Kinds 0, 11, 12 and the fallback build component implementations from
 * modules and the target's dependencies. Kinds 4 and 6 fetch activity-scoped ViewModels, kind 7
 * defers to MainActivity, and the rest perform side effects and return Unit. The kind is fixed at
 * construction, so a target of the wrong type only fails with a ClassCastException once invoke
 * runs.
 */
package app.di.providers4

import app.api.RetrofitHolder

import androidx.compose.runtime.MutableState

import app.di.basic.BasicBindings
import app.di.basic.impl.BasicComponentImpl
import app.di.basic.module.BasicModule
import app.di.defaults.DefaultsModule
import app.di.factories2.CommonUtils
import app.di.multi.MultiModuleBindings
import app.di.multi.deps.MultiModuleDependencies
import app.di.multi.impl.MultiModuleComponentImpl
import app.di.parent.ParentBindings
import app.di.parent.impl.ParentComponentImpl
import app.di.parent.module.ComponentParent
import app.di.providers2.ColorAndInflateHelper
import app.di.providers2.GeneralHelpers
import app.di.providers2.LiveStreamModule
import app.di.retrofit.RetrofitModule
import app.di.services.api.ServicesComponentImpl
import app.events.ZendeskHelpCenterEvent
import app.evtavio.EvtaVioDataSourceImpl
import app.network.NetworkModule

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureEvent
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureViewModel
import com.evdavio.rdl.RDLSettingsRowFragment
import com.evdavio.rdl.RDLSettingsViewModel
import com.google.android.gms.internal.measurement.Y1_2

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

/**
 * It is itself a () -> Any?, so it can be handed over as a provider and called later; nothing is
 * cached, and every call repeats the work, building fresh components each time.
 */
class ProviderLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Any kind outside 0 to 13, negative values included, falls through to the else branch and
     * builds a BasicComponentImpl.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> with(target as ServiceBindings) {
            // The Retrofit instance from the service dependencies is wrapped on each call and
            // given to the new component as its retrofit module, next to the fixed-argument
            // modules.
            val retrofitModule = RetrofitModule(RetrofitHolder(dependencies.retrofit()))
            ServicesComponentImpl(
                Y1_2(3),
                CommonUtils(10),
                ColorAndInflateHelper(8),
                PushGatewayServiceModule(),
                DefaultsModule(),
                dependencies,
                retrofitModule,
            )
        }
        1 -> {
            val contactUsFragment = target as ContactUsFragment
            // A feature flag picks the help-center path: when it is enabled the Intercom help
            // center opens directly, and otherwise a ZendeskHelpCenterEvent is posted on the
            // fragment's bus.
            if (contactUsFragment.featureFlag.isEnabled("AD_10062_REPLACE_ZENDESK_WITH_INTERCOM")) {
                Intercom.client().present(IntercomSpace.HelpCenter)
            } else {
                // A fragment without a context yields null here, so no event is posted and the
                // click has no effect.
                contactUsFragment.context?.let { context ->
                    contactUsFragment.bus.post(ZendeskHelpCenterEvent(context))
                }
            }
            // Side-effect branches return Unit explicitly so that every branch produces a value
            // for the Any? result.
            Unit
        }
        2 -> {
            val accountClosureViewModel = target as AccountClosureViewModel
            accountClosureViewModel.onEvent(AccountClosureEvent.Requested)
            Unit
        }
        // A Context that is not an Activity fails the safe cast, and nothing happens.
        3 -> {
            (target as Context).let { (it as? Activity)?.finish() }
            Unit
        }
        4 -> {
            val loginFactorOneFragment = target as LoginFactorOneFragment
            // The ViewModel is scoped to the hosting activity through the fragment's factory, so
            // other fragments of that activity get the same AuthenticationViewModel instance.
            // requireActivity throws if the fragment is not attached.
            ViewModelProvider(loginFactorOneFragment.requireActivity(), loginFactorOneFragment.viewModelFactory).get(
                AuthenticationViewModel::class.java
            )
        }
        5 -> {
            (target as NavController).navigateUp()
            Unit
        }
        6 -> {
            val settingsDialogFragment = target as RDLSettingsRowFragment.SettingsDialogFragment
            // Same activity scoping as kind 4, using the dialog fragment's vmFactory.
            ViewModelProvider(settingsDialogFragment.requireActivity(), settingsDialogFragment.vmFactory).get(
                RDLSettingsViewModel::class.java
            )
        }
        7 -> MainActivity.createLazyValue(target as MainActivity)
        8 -> {
            val depositBaseFragment = target as DepositBaseFragment
            depositBaseFragment.resetDepositFlow()
            depositBaseFragment.hideLoading()
            Unit
        }
        // The cast is unchecked; true is written whatever the state's declared type, and Compose
        // readers of it recompose.
        9 -> {
            (target as MutableState<Any?>).value = true
            Unit
        }
        10 -> {
            (target as (String) -> Unit).invoke("")
            Unit
        }
        11 -> {
            val bindings = target as MultiModuleBindings
            // The dependencies are cast to MultiModuleDependencies, which throws if the bindings
            // hold another type.
            MultiModuleComponentImpl(
                LiveStreamModule(11),
                NetworkModule(8),
                ColorAndInflateHelper(12),
                ColorAndInflateHelper(11),
                GeneralHelpers(16),
                GeneralHelpers(11),
                EvtaVioDataSourceImpl(10),
                bindings.dependencies as MultiModuleDependencies,
            )
        }
        12 -> ParentComponentImpl(ComponentParent(14), (target as ParentBindings).dependencies)
        13 -> {
            (target as () -> Unit).invoke()
            Unit
        }
        else -> BasicComponentImpl(BasicModule(1), (target as BasicBindings).dependencies)
    }
}
