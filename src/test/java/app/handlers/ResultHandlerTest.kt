/*
 * Calls ResultHandler over a ProfitAndLossState as a function from tab position to category. An
 * in-range position picks that category, while out-of-range positions or a missing category list
 * return the currently selected one.
 */
package app.handlers

import app.profitandloss.Category
import app.profitandloss.ProfitAndLossState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {

    @Test
    fun aPickedCategoryTabIsItsCategoryElseTheSelectedOneStays() {
        val (a, b, c) = listOf("a", "b", "c").map { Category(it, it.uppercase(), null) }
        val state = ProfitAndLossState().apply { categories.value = listOf(a, b, c); selectedCategory.value = b }
        val pick = ResultHandler(state, 13)

        assertEquals(a, pick(0))
        // 5 and -1 fall outside the three categories, so b, the selected one, comes back.
        assertEquals(b, pick(5))
        assertEquals(b, pick(-1))
        state.categories.value = null
        // With categories cleared to null, even position 0 yields the selection.
        assertEquals(b, pick(0))
    }
}
