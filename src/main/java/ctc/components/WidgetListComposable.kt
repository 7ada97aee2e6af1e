/*
 * Embeds a legacy CtcComponentsFragment in Compose and supplies it with widget models. WidgetList
 * finds the enclosing fragment and runs ChildFragmentListenerEffect on its child fragment manager.
 * Once that effect sets the shared state, WidgetList inflates the featured-widget container
 * through BindingHost. The components reach the fragment in two ways: the attach callback waits
 * for the fragment to attach and start before calling setComponents, and ActionInvoker kind 0,
 * passed as the binding's update block, sets them on whatever fragment the container holds. When
 * the effect is disposed, the listener and the tagged child fragment are removed.
 */
package ctc.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import viewbinding.BindingHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evdavio.apiclient.data.models.widget.WidgetModel
import com.evdavio.feature.components_legacy.R
import com.evdavio.feature.components_legacy.databinding.FeaturedWidgetFragmentBinding
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import extensions.removeFragmentByTag

object WidgetListComposable {
    @Composable
    fun WidgetList(components: List<WidgetModel>) {
        // Inspection mode has no fragment host, so a fixed 30dp spacer takes the widget's place.
        if (LocalInspectionMode.current) {
            Spacer(modifier = Modifier.height(30.dp))
            return
        }
        val view = LocalView.current
        val fragment = remember(view) {
            // findFragment throws IllegalStateException when the view is not inside a fragment.
            // That case becomes null, and the effect then registers no listener.
            try {
                view.findFragment<Fragment>()
            } catch (_: IllegalStateException) {
                null
            }
        }

        val state = remember { mutableStateOf(false) }

        // The effect object is rebuilt only when components or fragment change. Because it is also
        // a DisposableEffect key, a new list disposes the old registration and registers again.
        val disposableEffectFactory = remember(components, fragment) {
            ChildFragmentListenerEffect(
                fragment, components, state
            )
        }
        DisposableEffect(
            fragment, disposableEffectFactory
        )


        // The container is composed only after the effect has run, so it is never inflated before
        // the attach listener exists.
        if (state.value){
            // Keyed on components, so one invoker is kept per list.
            val updateAction = remember(components) { ActionInvoker(components, 0) }
            BindingHost(WidgetBindingInflater, null) { updateAction.invoke(it) }
        }
    }

    /** Waits for the child CtcComponentsFragment to attach and hands it the components once it has started. */
    class FragmentAttachCallback(private val components: List<WidgetModel>) : FragmentOnAttachListener {
        /**
         * The listener removes itself on the first CtcComponentsFragment it sees, so later
         * attaches are ignored; other fragment types pass through without effect.
         */
        override fun onAttachFragment(fm: FragmentManager, f: Fragment) {
            if (f is CtcComponentsFragment) {
                fm.removeFragmentOnAttachListener(this)
                f.lifecycle.addObserver(FragmentStartObserver(f, components))
            }
        }

        class FragmentStartObserver(private val fragment: Fragment, private val components: List<WidgetModel>) : DefaultLifecycleObserver {
            /**
             * The observer is removed before setComponents runs, so the components are delivered
             * only on the first start.
             */
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                fragment.lifecycle.removeObserver(this)
                (fragment as CtcComponentsFragment).setComponents(components)
            }
        }
    }

    class FragmentListenerDisposable(
        private val fragment: Fragment?,
        private val callback: FragmentAttachCallback,
    ) : DisposableEffectResult {
        /**
         * Besides detaching the listener, this removes the child fragment tagged
         * CtcComponentsFragment_TAG through the child fragment manager.
         */
        override fun dispose() {
            fragment?.getChildFragmentManager()?.removeFragmentOnAttachListener(callback)
            fragment?.getChildFragmentManager()
                ?.let { removeFragmentByTag(it, "CtcComponentsFragment_TAG") }
        }
    }

    data object WidgetBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, FeaturedWidgetFragmentBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup,
            p3: Boolean,
        ): FeaturedWidgetFragmentBinding {
            // The view is inflated with attachToRoot false and added by hand only when p3 is true.
            // The root must be a FragmentContainerView, which fills both binding fields.
            val view = p1.inflate(R.layout.featured_widget_fragment, p2, false)
            if (p3) {
                p2.addView(view)
            }
            if (view == null) {
                throw NullPointerException("rootView")
            }
            val rootView = view as FragmentContainerView
            return FeaturedWidgetFragmentBinding(rootView, rootView)
        }
    }

}
