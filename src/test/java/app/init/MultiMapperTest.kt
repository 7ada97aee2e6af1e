/*
 * Exercises two mappings of MultiMapper. With 1 it decides from a bet's type id whether the bet
 * counts as a multiple, and with 4 it turns account categories into the casino home's loaded
 * result.
 */
package app.init

import app.casinomodel.CasinoCategory
import app.jalvedor.JalveDorItem
import com.evdavio.feature.casino.domain.models.AccountCategories
import com.evdavio.feature.casino.domain.models.Category
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeContract
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiMapperTest {

    @Test
    fun onlyBetsOtherThanSinglesCountAsMultiples() {
        val bet = { id: Long -> object : JalveDorItem { override fun betTypeId() = id } }
        // Type ids 1 and 2 give false and 3 gives true.
        assertEquals(listOf(false, false, true), listOf(1L, 2L, 3L).map { MultiMapper(1)(bet(it)) })
    }

    @Test
    fun theLobbysCategoriesKeepTheirOrderComponentsAndFavouritesFlag() {
        val rows = listOf(Component(), Component())
        val result = MultiMapper(4)(AccountCategories(listOf(Category("Slots", "/slots", 7L, rows), Category("Live", "/live", 3L)), true))
        // Each Category's id, name and path move into CasinoCategory in the same order, a category
        // built without components gets an empty list, and the favourites flag true comes first in
        // the result.
        assertEquals(CasinoHomeContract.CategoryResult.Loaded(true,
            listOf(CasinoCategory(7L, "Slots", "/slots", rows), CasinoCategory(3L, "Live", "/live", emptyList()))), result)
    }
}
