/*
 * Runs one of four single-argument actions, chosen by kind, and casts the constructor's target and
 * argument to the types each branch needs. Kind 0 applies a callback to a list element at a
 * bounds-checked index. Kind 1 posts a message event, and kind 2 rebuilds an additional item with
 * a new button state and a resolved action button. Any other kind passes the holder's text and the
 * input string to a two-argument callback.
 */
package app.banner.compose

import androidx.fragment.app.DialogFragment
import app.handlers.ResultHandler
import app.messages.MessageEvent
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.sow.ui.AdditionalItems.AdditionalItem
import com.evdavio.feature.sow.ui.SowParams
import com.evdavio.feature.sow.ui.SowUtils
import search.SearchSections.TextHolder

class IndexedActionFunction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val index = value as Int
            // An index outside 0 until size is skipped without error; for example, index 3 on a
            // three-element list runs no callback, and the branch still returns Unit.
            if (index >= 0 && index < (target as List<*>).size) {
                val element = target[index]
                (argument as (Any?) -> Any?).invoke(element)
            }
            Unit
        }




        1 -> {
            val dialogFragment = value as DialogFragment
            val fragment = target as FullJalvedorFragment
            val message = argument as String
            fragment.events.post(MessageEvent(message))
            Unit
        }



        2 -> {
            val additional = value as AdditionalItem
            val additionalItemData = additional.data
            val params = additionalItemData.copy(
                buttonState = target as String,
            )
            val source = (argument as SowParams).source
            val resolvedInteractions = SowUtils.resolve(
                source = source,
                localHandler = ResultHandler(params, 9),
            )
            additional.copy(
                data = params.copy(
                    actionButton = resolvedInteractions,
                ),
            )
        }





        else -> {
            val s = value as String
            val text = (argument as TextHolder).text
            (target as (String?, String) -> Any?).invoke(text, s)
            Unit
        }



    }
}
