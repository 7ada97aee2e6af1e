/*
 * Function selected by tag. Tag 0 applies a stake amount to a bet and closes the stake input. Tag
 * 1 rewrites one selected sow item and pushes the updated content. Any other tag copies a Boolean
 * into a MutableState.
 */
package app.alleto

import ctc.components.ActionInvoker
import com.evdavio.feature.jalvedor.domain.data.models.Bet
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowFragment
import com.evdavio.feature.sow.ui.SowItemUpdater
import androidx.compose.runtime.MutableState
import util.ListEdits

class JalvedorActionFunction(private val tag: Int, private val target: Any, private val extra: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? =
        when (tag) {
            0 -> {
                val fragment = target as FullJalvedorFragment
                // p0 must be a Double. The stake is updated before the input closes, so closing
                // never drops the new amount.
                fragment.updateStake(
                    extra as Bet,
                    (p0 as Double).toDouble(),
                )
                fragment.closeStakeInput()
                Unit
            }

            1 -> {
                val content = p0 as SowBody.SowContent
                val fragment = target as SowFragment
                val sowViewModel = fragment.sowViewModel
                val event = extra as SowEvent.ItemSelected
                val position = event.position
                // Only the item at event.position is rebuilt, through SowItemUpdater. When
                // additionalItems is null, updatedItems stays null and is passed on as null.
                val updatedItems =
                    content.additionalItems?.let {
                        AdditionalItems.withItems(
                            it,
                            ListEdits.mapAt(it.items, position, SowItemUpdater(0, event.selection, sowViewModel)),
                        )
                    }

                // Branch 1 returns whatever updateContent returns. The other branches return Unit.
                sowViewModel.updateContent(
                    content,
                    ActionInvoker(updatedItems, 7),
                )
            }

            else -> {
                val action = p0 as Boolean
                // The flag is written only when the target list has two or more entries. With one
                // entry or none, the state keeps its old value.
                if ((target as List<*>).size > 1) {
                    (extra as MutableState<Boolean>).value = action
                }
                Unit
            }
        }
}
