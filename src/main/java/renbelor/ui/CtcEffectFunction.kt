/*
 * A function object used in two roles, chosen by `kind`. Kind 0 is the Compose disposable effect
 * body: it registers the attach listener on the fragment's child manager, sets the first-pass
 * flag, and returns the disposable that undoes the registration. Any other kind launches an
 * IndexSendTask in `target` as a coroutine scope, with the channel, the index and the callback.
 */
package renbelor.ui

import androidx.fragment.app.Fragment
import casinodata.CasinoDataFlows
import casinodata.CasinoDataSource
import com.evdavio.apiclient.data.models.widget.WidgetModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class CtcEffectFunction(
    val target: Any?,
    val source: Any?,
    val holder: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * With kind 0, `p1` is ignored. With any other kind, `p1` must be an Int index or the cast
     * throws.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind != 0) {
            val index = p1 as Int
            val task = CasinoDataFlows.IndexSendTask(
                source as kotlinx.coroutines.channels.SendChannel<Int>,
                index,
                holder as CasinoDataSource.Callback,
                null
            )
            (target as CoroutineScope).launch(block = task)
            return Unit
        }
        val components = source as List<WidgetModel>
        val listener = CtcComponentsContainer.FragmentAttachListener(components)
        val fragment = target as Fragment?
        fragment?.childFragmentManager?.addFragmentOnAttachListener(listener)
        // make sure that the first pass flag is true when the attach listener is added
        (holder as MutableState<Any?>).value = true
        // The disposable keeps this same listener instance, so dispose removes exactly what was
        // added here.
        return CtcComponentsContainer.FragmentCallbackDisposable(fragment, listener)
    }
}
