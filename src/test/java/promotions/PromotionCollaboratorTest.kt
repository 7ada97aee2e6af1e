/*
 * Checks that the promotion collaborator, called through ActionFunction0Dispatch, keeps only the
 * first promotion of an exclusive group and passes the others through in order.
 */
package promotions

import app.composables.ActionFunction0Dispatch
import org.junit.Assert.assertEquals
import org.junit.Test

class PromotionCollaboratorTest {

    @Test
    fun onlyTheFirstPromotionOfAnExclusiveGroupIsOffered() {
        val a = Promotion("g1")
        val b = Promotion("g1")
        val c = Promotion("x")
        val d = Promotion("g2")
        val e = Promotion("g2")
        val collaborator = PromotionCollaborator(listOf(a, b, c, d, e), listOf(PromotionGroup("g1", true), PromotionGroup("g2", false)))

        // g1 is exclusive and g2 is not, so b is dropped as the second g1, and a, c, d and e
        // remain.
        val offered = ActionFunction0Dispatch(collaborator, 7)() as List<*>

        assertEquals(listOf(a, c, d, e), offered)
    }
}
