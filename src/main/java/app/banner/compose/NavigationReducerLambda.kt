/*
 * Groups two-argument functions selected by id. Id 0 gets the bonus-codes view model, and id 2
 * unwraps a request result as a database operation result. Id 1 is a reducer that merges a partial
 * navigation state into the current one. A SportsList partial leaves the current state as it is,
 * and AddedSports replaces the sports list. ExpandedSport and CollapsedSport edit the rows around
 * one sport, and any other partial type throws NoWhenBranchMatchedException. The expand and
 * collapse paths require the current state to be a SportsList, or the cast throws.
 */
package app.banner.compose

import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation3.AddedSports
import app.navigation3.CollapsedSport
import app.navigation3.ExpandedSport
import app.navigation3.NavigationPartialState
import app.navigation3.SportsList
import component.OffersComponent
import database.DatabaseOperations
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import navigationpanel.SportNavigationRow
import requests.Request

class NavigationReducerLambda(val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val component = p1 as OffersComponent
                val extras = p2 as CreationExtras
                component.bonusCodesViewModel()
            }
            1 -> {
                var state = p1 as NavigationPartialState
                val partialState = p2 as NavigationPartialState
                if (partialState !is SportsList) {
                    if (partialState !is AddedSports) {
                        // If no row id matches, index stays -1 and sports[index] below throws an
                        // index exception.
                        var index = -1
                        if (partialState is ExpandedSport) {
                            val sportsList = state as SportsList
                            var position = 0
                            for (row in sportsList.sports) {
                                val sportRow = row as SportNavigationRow
                                if (sportRow.id == partialState.expandedSport) {
                                    index = position
                                    break
                                }
                                position++
                            }
                            val sports = sportsList.sports
                            // Worked example: with rows [A, B, C], expanding B with items [b1, b2]
                            // finds index 1 and produces [A, B(expanded), b1, b2, C].
                            val expandedRow = SportNavigationRow.withExpanded(sports[index] as SportNavigationRow, true)
                            val head = sports.subList(0, index) + expandedRow
                            val withChildren = head + partialState.items
                            val updated = withChildren + sports.subList(index + 1, sports.size)
                            return SportsList(updated)
                        }
                        if (partialState !is CollapsedSport) {
                            throw NoWhenBranchMatchedException()
                        }
                        val sportsList = state as SportsList
                        var position = 0
                        for (row in sportsList.sports) {
                            val sportRow = row as SportNavigationRow
                            if (sportRow.id == partialState.collapsedSport) {
                                index = position
                                break
                            }
                            position++
                        }
                        val sports = sportsList.sports
                        val collapsedRow = SportNavigationRow.withExpanded(sports[index] as SportNavigationRow, false)
                        val head = sports.subList(0, index) + collapsedRow
                        // Drops the rows that were shown under the collapsed sport
                        val updated = head + sports.subList(index + 1 + partialState.itemsToRemove, sports.size)
                        return SportsList(updated)
                    }
                    // Only the sports list is replaced through copy, and the other fields of the
                    // current SportsList are kept.
                    state = (state as SportsList).copy(sports = partialState.items)
                }
                state
            }
            2 -> {
                val unit = p1 as Unit
                val request = p2 as Request
                // A null result throws IllegalArgumentException, and a non-null result of another
                // type fails the cast.
                requireNotNull(request.result()) as DatabaseOperations.DatabaseOperationResult
            }
            else -> {
                val updater: AtomicIntegerFieldUpdater<*> = sw.b_2.b
                p1
            }
        }
    }
}
