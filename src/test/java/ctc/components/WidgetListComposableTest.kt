/*
 * Hosts WidgetListComposable.WidgetList in a page fragment's ComposeView. It checks that the list
 * adds a CtcComponentsFragment, tagged "CtcComponentsFragment_TAG", to the page's child fragment
 * manager, holding the page's widgets. It also checks that this inner fragment is removed once the
 * page's composition is disposed.
 */
package ctc.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evdavio.apiclient.data.models.widget.WidgetModel
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class WidgetListComposableTest {

    /** A page whose compose content is the widget list. */
    class PageFragment : Fragment() {
        /**
         * Two default widgets. The test compares the inner fragment's components against this same
         * list.
         */
        val widgets = listOf(WidgetModel(), WidgetModel())

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply { setContent { WidgetListComposable.WidgetList(widgets) } }
    }

    @Test
    fun theWidgetsGoToTheFragmentTheListInflatesWhichGoesWithThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PageFragment()
        // commitNow attaches the page synchronously, so its view and composition exist before the
        // test starts waiting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val inner = { page.childFragmentManager.findFragmentByTag("CtcComponentsFragment_TAG") as CtcComponentsFragment? }
        // The inner fragment shows up only after composition, so the test polls until it exists
        // and has components.
        awaitMain { inner()?.components?.isNotEmpty() == true }
        assertEquals(page.widgets, inner()!!.components)

        (page.view as ComposeView).disposeComposition()
        page.childFragmentManager.executePendingTransactions()
        assertNull(inner())
    }
}
