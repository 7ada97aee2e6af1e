/*
 * A one-argument callback whose kind selects one of two uses. Kind 0 adds one lazy-list item per
 * element of the target list to the LazyListScope it receives. Any other kind takes a SowContent,
 * rebuilds its additional items from a SowValue event and binds the result through the fragment's
 * params.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.composables.ClickHandlerFunction
import app.handlers.DispatchFunction
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.SowBody.SowContent
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowFragment
import listutils.ListUtils

class SwitchBlock(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Every element is rendered by ItemsContent with the same onItem handler, which is
            // taken from extra.
            val divider = (it as LazyListScope); val list = (target as List<Any?>); val onItem = extra as (Any?) -> Unit; divider.items(list) { item -> ItemsContent(item, onItem) }
            Unit
        }
        else -> {
            // When additionalItems is null nothing is rebuilt and null is wrapped in
            // DispatchFunction. Otherwise only the entry at the event's index is replaced through
            // ListUtils.updateAt, using a ClickHandlerFunction built from the event's value and
            // params. This branch returns whatever bind returns.
            val buttonId = (it as SowContent); var v = (target as SowFragment).params; val sowEvent = (extra as SowEvent.SowValue); val index = sowEvent.index; val index2 = sowEvent.value; val additionalItems = buttonId.additionalItems; val selectionId: AdditionalItems? = if (additionalItems != null) {
            val updateSelection = ClickHandlerFunction(1, index2, v); AdditionalItems.copyWith(additionalItems, ListUtils.updateAt(additionalItems.items, index, updateSelection)) } else { null }; val uuid = DispatchFunction(selectionId, 3); v.bind(buttonId, uuid)
        }
    }
}
