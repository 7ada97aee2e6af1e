/*
 * Checks that ScrollToPositionTask moves the fragment's upcoming events strip to a given position.
 * The strip gets a 30-item adapter of fixed 100 by 50 views, and the main looper is drained so the
 * adapter takes effect. The task then runs for position 12, and the strip is measured and laid out
 * by hand at 320 by 50 before its last fully visible item is read.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScrollToPositionTaskTest {

    @Test
    fun theUpcomingEventsStripScrollsToTheEventAsked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DefaultEventLevelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val strip = fragment.upcomingEventsNavigation
        strip.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 30
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        ShadowLooper.idleMainLooper()

        // Idling the looper after run lets any scroll the task posted settle before layout
        // happens.
        ScrollToPositionTask(fragment, 12).run()
        ShadowLooper.idleMainLooper()
        // A width of 320 fits three whole 100-wide items, so ending at 12 makes items 10 to 12
        // fully visible; a layout with 12 at the start would report 14 instead.
        strip.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 320, 50)
        // Scrolled forward, the event comes in at the strip's end.
        assertEquals(12, (strip.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())
    }
}
