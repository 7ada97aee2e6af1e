/*
 * Drives two overview taps through real click listeners and records what arrives on the event bus.
 * First, a market-type tap on an event row opens the market types dialog; picking a type there
 * posts a MarketTypeRequest with the event's overview mode and id, and closes the dialog. Second,
 * a show-more row posts an OptionalExtraRequest with its filter once, however often it is tapped.
 */
package inplay.overview.request

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.actions.DispatchingClickListener
import app.ui.adapters.CalrinexActionListener
import com.evdavio.apiclient.data.constants.OverviewMode
import com.evdavio.apiclient.data.models.inplay.overview.MarketTypeModel
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.MarketTypesListDialogFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.ShowMoreEventsViewHolder
import extras.ExtraPayload
import markettypeholders.MarketTypesHolder
import markettypeitems.MarketTypeSelection
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import overview.ShowMoreEventsRow
import rows.BaseRow

@RunWith(RobolectricTestRunner::class)
class OverviewRequestsTest {

    /**
     * A bus subscriber that collects both request kinds in posting order, so a test can assert
     * that exactly one arrived and of which kind.
     */
    class Recorder {
        val requests = mutableListOf<Any>()
        @Subscribe fun on(request: MarketTypeRequest) { requests += request }
        @Subscribe fun on(request: OptionalExtraRequest) { requests += request }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun aMarketTypePickedInTheEventsListGoesOutForTheEventUnderItsOverviewMode() {
        val selection = MarketTypeSelection(false, null, "Arsenal v Spurs", OverviewMode.UPCOMING, 7L)
        // Row binding is not under test, so onBindView does nothing.
        val holder = object : MarketTypesHolder(View(activity)) { override fun onBindView(row: BaseRow) = Unit }
        holder.bind(selection)
        // Dispatching with this selection and holder opens the market types dialog. Idling lets
        // the fragment transaction run before the dialog is looked up.
        DispatchingClickListener(4, selection, holder).onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as MarketTypesListDialogFragment

        val picked = MarketTypeModel()
        // The recorder subscribes to the dialog's own bus. It is unregistered in finally so that a
        // failing click cannot leave it subscribed.
        val recorder = Recorder().also { dialog.bus.register(it) }
        try {
            DispatchingClickListener(0, dialog, picked).onClick(null)
        } finally {
            dialog.bus.unregister(recorder)
        }
        // Idle again so the dialog's dismissal is applied before the fragment list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val request = recorder.requests.single() as MarketTypeRequest
        // Mode and event id (UPCOMING, 7) come from the row's selection, not from the picked
        // market type.
        assertEquals(listOf(OverviewMode.UPCOMING, 7L), listOf(request.target, request.eventId))
        assertSame(picked, request.marketType)
        // Picking a type closes the dialog, leaving no fragments behind.
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
    }

    @Test
    fun aShowMoreRowAsksForTheEventsExtraOnlyOnItsFirstTap() {
        val bus = Bus()
        val recorder = Recorder().also { bus.register(it) }
        val holder = object : ShowMoreEventsViewHolder(View(activity), bus) { override fun onBindView(row: BaseRow) = Unit }
        val filter = object : ExtraPayload {}
        val row = ShowMoreEventsRow(OverviewMode.IN_PLAY, 3L, filter)

        // Two taps on the same row; single() below requires that only one request was posted.
        repeat(2) { CalrinexActionListener(1, row, holder).onClick(holder.itemView) }

        val request = recorder.requests.single() as OptionalExtraRequest
        assertEquals(listOf(OverviewMode.IN_PLAY, 3L), listOf(request.target, request.eventId))
        assertSame(filter, request.optionalExtra)
    }
}
