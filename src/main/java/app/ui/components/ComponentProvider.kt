/*
 * Defers one of twelve actions on a single target object and picks it by the integer kind when
 * invoked. Each branch casts target to the type its kind expects, so a mismatched pair throws
 * ClassCastException. Some branches build and return an object, such as an adapter, a dependency
 * component or an activity host. Others run a side effect and return Unit. Every kind not matched
 * by 0 to 11, negatives included, reaches the else branch.
 */
package app.ui.components

import activityhost.WeakActivityHost
import betslipmessages.JalvedorOpenStateMessage
import dispatch.IndexedCallback
import com.evdavio.commons.presentation.views.recyclerview.rows.BaseRendererAdapter
import com.evdavio.feature.auth.ui.activities.ChangePasswordActivity
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import com.evdavio.feature.search.ui.view.SearchActivity
import configcomponents.ConfigComponentImpl
import configentry.ConfigEntryPoint
import contactevents.ContactUsRequested
import ctcwidgets.CtcWidgetRendererFactory
import injectorcomponents.InjectorComponent
import injectorcomponents.InjectorComponentImpl
import injectorentry.InjectorEntryPoint
import injectormodules.InjectorDataModule
import injectormodules.InjectorUiModule
import renderers.RendererProvider
import resourcelookup.ContextResources
import servicecallbacks.ServiceCallback
import servicecomponents.ServiceComponentImpl
import serviceentry.ServiceEntryPoint
import servicehandlers.ServiceHandler
import support.SupportChat
import tiles.TileView
import androidx.compose.runtime.MutableState as MutableValue
import visibility.VisibilityState
import widgetcallbacks.WidgetCallback
import widgetcomponents.WidgetComponentImpl
import widgetentry.WidgetEntryPoint
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function0

/** Provides one of several values for [target], chosen by [kind]. */
class ComponentProvider(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Starts the adapter with an empty list, with renderers made from the fragment's bus,
            // image loader, task scope and state holder.
            0 -> {
                val fragment = target as CtcComponentsFragment
                val factory = CtcWidgetRendererFactory(
                    fragment.mBus,
                    fragment.mImageLoader,
                    fragment.taskScope,
                    fragment.stateHolder
                )
                BaseRendererAdapter(ArrayList(), RendererProvider(factory))
            }

            1 -> {
                // The entry point's dependencies are passed along with fresh data and UI modules.
                val dependencies = (target as InjectorEntryPoint).dependencies
                InjectorComponent(
                    InjectorComponentImpl(InjectorDataModule(), InjectorUiModule(), IndexedCallback(2), dependencies)
                )
            }

            2 -> {
                val dependencies = (target as ServiceEntryPoint).dependencies
                ServiceComponentImpl(ServiceCallback(10), ServiceHandler(8), dependencies)
            }

            // The feature flag picks between opening the messenger and posting a contact request
            // on the bus. Unit is returned because only the side effect matters.
            3 -> {
                val fragment = target as ContactUsFragment
                if (fragment.featureFlag.isEnabled("AD_10062_REPLACE_ZENDESK_WITH_INTERCOM")) {
                    SupportChat.openMessenger()
                } else {
                    fragment.bus.post(ContactUsRequested)
                }
                Unit
            }

            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this kind must run only while it is attached.
            4 -> ContextResources.load((target as LoginFactorOneFragment).requireContext(), 2131107455)

            5 -> {
                // Collapses the fragment first and then announces the closed state.
                val fragment = target as MiniJalvedorFragment
                fragment.collapse()
                // Posting false tells bus subscribers that the jalvedor is now closed.
                fragment.getEventBus().post(JalvedorOpenStateMessage(false))
                Unit
            }

            // getDimension returns pixels as a float, and toInt truncates it, so 12.7 becomes 12.
            6 -> (target as TileView).context.resources.getDimension(2131166666).toInt()
            7 -> {
                (target as DepositBaseFragment).reloadDeposit()
                Unit
            }

            8 -> (target as SearchActivity).viewModelFactory
            // A weak reference lets the host exist without keeping the activity from being
            // collected.
            9 -> WeakActivityHost(WeakReference(target as ChangePasswordActivity))
            10 -> ConfigComponentImpl((target as ConfigEntryPoint).dependencies)
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableValue<VisibilityState>
                // Cycles the state by its position in the enum.
                state.value = when (state.value.ordinal) {
                    0 -> VisibilityState.Gone
                    1 -> VisibilityState.Visible
                    2 -> VisibilityState.Hidden
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            else -> {
                // Expects a widget entry point and builds a widget component from its dependencies
                // and two new callbacks.
                val dependencies = (target as WidgetEntryPoint).dependencies
                val callback = WidgetCallback(13)
                val indexedCallback = IndexedCallback(15)
                WidgetComponentImpl(indexedCallback, callback, dependencies)
            }
        }
    }
}
