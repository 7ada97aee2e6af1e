/*
 * Checks that FallbackRendererFactory maps the stateful transaction layout to a renderer whose
 * holder shows the bound string as the item view's text. Any other layout, tried here with the
 * main activity layout, must throw NotImplementedException.
 */
package app.renderer

import android.widget.FrameLayout
import android.widget.TextView
import com.evdavio.bettingapp.R
import containers.StatefulTransactionFallbackRenderer
import errors.NotImplementedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FallbackRendererFactoryTest {

    @Test
    fun aTransactionRowGetsItsPlainRendererAndAnyOtherRowTypeIsRefused() {
        val factory = FallbackRendererFactory()
        val renderer = factory.getRenderer(R.layout.item_stateful_transaction)
        // The holder is created for the renderer's own view type under a throwaway parent, and its
        // item view must be a TextView.
        val holder = renderer.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), renderer.viewType)
            as StatefulTransactionFallbackRenderer.Holder
        holder.onBindView("Deposit 10.00")
        assertEquals("Deposit 10.00", (holder.itemView as TextView).text.toString())

        assertThrows(NotImplementedException::class.java) { factory.getRenderer(R.layout.activity_main) }
    }
}
