/*
 * Embeds a CtcComponentsFragment inside Compose. In inspection mode it shows a 30dp spacer
 * instead. Otherwise it finds the fragment that owns the Compose view and runs a DisposableEffect,
 * built from CtcEffectFunction, that registers a child-fragment attach listener and then sets
 * `firstPass`. Only after that flag is true is the featured_widget layout inflated through
 * BindingHost. When the CtcComponentsFragment attaches, the listener removes itself and adds a
 * lifecycle observer, which hands over the components on the first onStart and then removes itself
 * too. Disposing the effect removes the listener and the fragment tagged
 * "CtcComponentsFragment_TAG".
 */
package renbelor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evdavio.apiclient.data.models.widget.WidgetModel
import com.evdavio.bettingapp.R
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import databinding.FeaturedWidgetBinding
import extensions.removeFragmentByTag
import app.ui.callbacks2.EventDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import viewbinding.BindingHost

object CtcComponentsContainer {

    @JvmStatic
    @Composable
    fun renderComponents(components: List<WidgetModel>) {
        if (LocalInspectionMode.current) {
            // Displaying an empty space instead of the fragment
            Spacer(Modifier.height(30.dp))
        } else {
            // Get compose host view first
            val hostView = LocalView.current
            // Looked up again only when the host view changes. A view with no owning fragment
            // yields null, and the later steps then skip all fragment work.
            val fragment: Fragment? = remember(hostView) {
                return@remember try {
                    hostView.findFragment<Fragment>()
                } catch (exception: IllegalStateException) {
                    // an exception is thrown if no fragment could be found for the view
                    null
                }
            }
            // Starts false on every new composition, so the layout holding the fragment container
            // is not inflated until the effect has registered the attach listener.
            val firstPass = remember {
                mutableStateOf(false, structuralEqualityPolicy())
            }
            // A new effect is built, and the effect restarts, whenever the components or the
            // fragment change, so the old listener is disposed before a new one is added.
            val effect = remember(components, fragment) {
                CtcEffectFunction(fragment, components, firstPass, 0)
            }
            DisposableEffect(fragment, effect as androidx.compose.runtime.DisposableEffectScope.() -> DisposableEffectResult)
            if (firstPass.value) {
                val factory = remember { FeaturedWidgetInflater }
                // Rebuilt when the components change, so the binding update step always receives
                // the current list.
                val update = remember(components) { EventDispatcher(components, 1) }
                BindingHost(factory, null, update)
            }
        }
    }

    class FragmentAttachListener(
        val components: List<WidgetModel>,
    ) : FragmentOnAttachListener {

        /**
         * Ignores every other fragment type. It unregisters itself on the first
         * CtcComponentsFragment, so later attaches of the same type get no new observer.
         */
        override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
            if (fragment is CtcComponentsFragment) {
                fragmentManager.removeFragmentOnAttachListener(this)
                fragment.lifecycle.addObserver(
                    CtcComponentsLifecycleObserver(
                        fragment = fragment,
                        components = components
                    )
                )
            }
        }

        class CtcComponentsLifecycleObserver(
            val fragment: Fragment,
            val components: List<WidgetModel>,
        ) : DefaultLifecycleObserver {

            /**
             * The components are passed on the first onStart only. The observer removes itself
             * first, so later starts do not call setComponents again.
             */
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)

                fragment.lifecycle.removeObserver(this)
                (fragment as CtcComponentsFragment).setComponents(components)
            }
        }
    }

    class FragmentCallbackDisposable(
        val fragment: Fragment?,
        val listener: FragmentAttachListener,
    ) : DisposableEffectResult {

        /**
         * A null fragment makes both steps no-ops. Removing the fragment by tag means the next
         * effect starts without a stale CtcComponentsFragment.
         */
        override fun dispose() {
            fragment?.childFragmentManager?.removeFragmentOnAttachListener(listener)

            fragment?.childFragmentManager?.let {
                removeFragmentByTag(it, "CtcComponentsFragment_TAG")
            }
        }
    }

    /**
     * A function object with the same signature as FeaturedWidgetBinding.inflate, given to
     * BindingHost as the factory.
     */
    object FeaturedWidgetInflater : FunctionReferenceImpl(3,
        FeaturedWidgetBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/evdavio/feature/renbelor/zone/ui/components/databinding/FeaturedWidgetFragmentBinding;",
        0),
        kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

        /**
         * Always inflates with attachToParent set to false, then adds the view by hand only when
         * `p3` is true; in that case a null parent throws at `p2!!`. The root must be a
         * FragmentContainerView, or the cast throws.
         */
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FeaturedWidgetBinding {
            val view: View? = p1.inflate(R.layout.featured_widget, p2, false)
            if (p3) p2!!.addView(view)
            if (view == null) throw NullPointerException("rootView")
            val fragmentContainerView = view as FragmentContainerView
            return FeaturedWidgetBinding(fragmentContainerView, fragmentContainerView)
        }
    }
}
