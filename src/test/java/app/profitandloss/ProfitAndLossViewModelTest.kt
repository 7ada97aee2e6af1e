/*
 * Drives the CTA handler of ProfitAndLossViewModel through JalvedorActionConsumer and watches the
 * navigation event stream. A set Cta is sent as one BetslipActionEvent, and a null one throws
 * IllegalArgumentException without sending anything.
 */
package app.profitandloss

import app.alleto.JalvedorActionConsumer
import cta.BetslipActionEvent
import ctamodel.Cta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfitAndLossViewModelTest {

    @Test
    fun theCtaClickDispatchesTheScreensCallToActionAndFailsWithoutOne() {
        val viewModel = ProfitAndLossViewModel()
        // Subscribes a test observer before any action, so every event is captured.
        val events = viewModel.navigation.events.stream.test()
        val cta = object : Cta {}

        viewModel.stateHolder.state.value = CtaStateHolder.CtaState(cta)
        JalvedorActionConsumer(viewModel, 3).accept(Unit)
        assertEquals(listOf<Any>(BetslipActionEvent(cta)), events.values())

        viewModel.stateHolder.state.value = CtaStateHolder.CtaState(null)
        assertThrows(IllegalArgumentException::class.java) { JalvedorActionConsumer(viewModel, 3).accept(Unit) }
        // The count is still one, so the failed call added no event.
        assertEquals(1, events.valueCount())
    }
}
