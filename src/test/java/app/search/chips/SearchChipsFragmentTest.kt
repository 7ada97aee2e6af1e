/*
 * Hosts SearchChipsFragment in an activity and checks that each term set on it becomes one chip,
 * in order. Clicking a chip hands its text to onTermSelected, and a chip's close icon removes that
 * chip without starting a search.
 */
package app.search.chips

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchChipsFragmentTest {

    @Test
    fun eachTermIsAChipThatSearchesAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SearchChipsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val searched = mutableListOf<String>()
        fragment.onTermSelected = { searched += it }
        fragment.terms.value = listOf("nba", "tennis")
        // The chips are built only after the terms change is processed on the main looper, so the
        // looper is drained before the group is read.
        ShadowLooper.idleMainLooper()
        val group = fragment.binding.chipsContainer.chipGroup
        assertEquals(listOf("nba", "tennis"), (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() })

        (group.getChildAt(1) as Chip).performClick()
        (group.getChildAt(0) as Chip).performCloseIconClick()
        ShadowLooper.idleMainLooper()
        // Only tennis was clicked; closing the nba chip reported nothing.
        assertEquals(listOf("tennis"), searched)
        assertEquals(listOf("tennis"), (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() })
    }
}
