/*
 * Tests that BottomBarViewModel's bar state stays empty with no collector and takes the items
 * flow's list once something collects it.
 */
package bottombar.ui

import android.os.Looper
import com.evdavio.bottombar.data.model.BottomBarItem
import ctamodel.Cta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import navigation.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomBarViewModelTest {

    @Test
    fun theBarStateIsEmptyUntilSubscribedThenHoldsTheItemsFlowsList() {
        val items = listOf(BottomBarItem(), BottomBarItem())
        // The items flow emits one list of two items. The tracker stub refuses every navigation.
        val viewModel = BottomBarViewModel({ flowOf(items) }, object : AnalyticsTracker {
            override fun navigate(cta: Cta) = false
        })

        // Idling the main looper runs any pending work before the first check.
        shadowOf(Looper.getMainLooper()).idle()
        // With no subscriber, the state still holds the empty initial list.
        assertEquals(emptyList<BottomBarItem>(), viewModel.bottomBarState.value)

        // Collecting on the immediate main dispatcher gives the state a subscriber, so it starts
        // taking values from the items flow.
        val subscriber = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.bottomBarState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(items, viewModel.bottomBarState.value)
        // Cancelling stops the collector, so no work is left behind after the test.
        subscriber.cancel()
    }
}
