/*
 * Dispatches on kind in the same way as ActionFunction0: each branch casts target to the type it
 * needs and returns either Unit or a value. Kinds 0 to 7 have their own branches, and every other
 * kind presses back on a MyAccountActivity. The branches that return values build a two-module
 * component, pass a Payload through, read a required fragment argument, or filter a promotion
 * list.
 */
package app.composables

import com.evdavio.feature.account.myaccount.ui.MyAccountActivity
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.dratetra.ui.view.BreachedStakeObbeVikDialogFragment
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowFragment
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.OverviewPresenter
import com.google.android.gms.internal.measurement.Y1_2
import componentholder.FeatureComponentHolder
import components.TwoModuleComponent
import extramodules.ExtraModule
import java.util.ArrayList
import limits.StakeLossLimits
import payload.Payload
import placedbets.PendingItem
import promotions.Promotion
import promotions.PromotionCollaborator

class ActionFunction0Dispatch(
    val target: Any,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // PanelComposable builds ActionFunction0Dispatch(onAction, 0) for its passkeys
                // row, so this is what that row's click sends.
                val event = SecuritySettingsEvent.OpenPasskeys
                (target as (SecuritySettingsEvent) -> Unit)(event)
                return Unit
            }
            1 -> {
                val component = target as FeatureComponentHolder
                val dependencies = component.dependencies
                val firstModule = Y1_2(3)
                val secondModule = ExtraModule(7)
                return TwoModuleComponent(firstModule, secondModule, dependencies)
            }
            2 -> {
                (target as OverviewPresenter).refresh()
                return Unit
            }
            // Returns target unchanged, typed as Payload; a target of any other type throws
            // ClassCastException.
            3 -> return target as Payload
            4 -> {
                val fragment = target as BreachedStakeObbeVikDialogFragment
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle; a bundle without cta yields null here and leads to the exception below.
                val value = fragment.requireArguments().getParcelable<StakeLossLimits.Cta>("cta")
                return value ?: throw IllegalStateException("missing argument: cta")
            }
            5 -> {
                (target as SowFragment).onEvent(SowEvent.BackPressed)
                return Unit
            }
            6 -> {
                val adapter = target as PlacedBetsAdapter
                // Drops pending entries before resubmitting the list.
                val remaining = ArrayList<Any?>()
                for (item in adapter.items) {
                    if (item !is PendingItem) {
                        remaining.add(item)
                    }
                }
                adapter.submitItems(remaining)
                // The change callback runs only after the filtered list has been handed to
                // submitItems.
                adapter.callbacks.onItemsChanged.invoke()
                return Unit
            }
            7 -> {
                val matchingCallouts = ArrayList<Promotion>()
                val collaborator = target as PromotionCollaborator
                // Keeps only the first promotion of each exclusive group.
                outer@ for (promotion in collaborator.promotions) {
                    val group = collaborator.groupOf(promotion)
                    if (group != null && group.exclusive) {
                        if (!matchingCallouts.isEmpty()) {
                            for (added in matchingCallouts) {
                                // Each exclusive promotion is compared by group id against the
                                // groupId of every promotion kept so far.
                                if (added.groupId == group.id) {
                                    continue@outer
                                }
                            }
                        }
                        matchingCallouts.add(promotion)
                        continue
                    }
                    matchingCallouts.add(promotion)
                }
                return matchingCallouts
            }
            else -> {
                (target as MyAccountActivity).onBackPressedDispatcher.onBackPressed()
                return Unit
            }
        }
    }
}
