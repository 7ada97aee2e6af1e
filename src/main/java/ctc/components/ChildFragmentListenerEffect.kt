/*
 * Runs the setup for WidgetList's DisposableEffect: it adds an attach callback for the components
 * to the host fragment's child manager, sets the shared state to true and returns a disposable
 * that undoes the registration.
 */
package ctc.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import com.evdavio.apiclient.data.models.widget.WidgetModel

class ChildFragmentListenerEffect(
    private val fragment: Fragment?,
    private val components: List<WidgetModel>,
    private val state: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val callback = WidgetListComposable.FragmentAttachCallback(components)
        fragment?.childFragmentManager?.addFragmentOnAttachListener(callback)
        // The state is set only after the listener is added, so the container composed in response
        // appears while the callback is already registered.
        state.value = true
        return WidgetListComposable.FragmentListenerDisposable(fragment, callback)
    }
}
