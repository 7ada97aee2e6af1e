/*
 * Checks that ModelMapperFunction of kind 2 works as a visibility predicate on navigation items.
 * An item with a default CTA is shown only when its children list is non-empty.
 */
package app.composables

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.cta.CtaDefaultModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelMapperFunctionTest {

    @Test
    fun aMenuEntryWithoutActionIsShownOnlyWhenItHasChildren() {
        val shown = ModelMapperFunction(2)
        assertEquals(false, shown(NavigationItem(label = "Casino", cta = CtaDefaultModel(), children_links = emptyList())))
        assertEquals(true, shown(NavigationItem(label = "Casino", cta = CtaDefaultModel(), children_links = listOf(NavigationItem(label = "Slots")))))
    }
}
