/*
 * Checks that rendering the CTC components container inside a fragment's compose view adds a
 * CtcComponentsFragment under a fixed tag to that page's child fragment manager and hands it the
 * widgets. It also checks that disposing the composition removes that fragment. The page is added
 * with commitNow so its view exists before the test polls.
 */
package renbelor.ui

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
class CtcComponentsContainerTest {

    /** A page whose compose content is the CTC components container. */
    class PageFragment : Fragment() {
        /**
         * Two empty widget models; the inner fragment must end up with this same list.
         */
        val widgets = listOf(WidgetModel(), WidgetModel())

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply { setContent { CtcComponentsContainer.renderComponents(widgets) } }
    }

    @Test
    fun theComponentsGoToTheFragmentInTheContainerWhichGoesWithThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val inner = { page.childFragmentManager.findFragmentByTag("CtcComponentsFragment_TAG") as CtcComponentsFragment? }
        // The inner fragment does not exist right after the page is added, so the test polls until
        // it does and holds components.
        awaitMain { inner()?.components?.isNotEmpty() == true }
        assertEquals(page.widgets, inner()!!.components)

        (page.view as ComposeView).disposeComposition()
        // Pending transactions are run so that a removal queued by the disposal is applied before
        // the lookup.
        page.childFragmentManager.executePendingTransactions()
        assertNull(inner())
    }
}
