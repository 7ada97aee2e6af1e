/*
 * Routes a view click to one of several handlers chosen by kind, each casting target to the
 * screen, presenter, dialog or function it acts on. Most handlers change the target's state or
 * post a message on its bus and return nothing. A target of the wrong type throws
 * ClassCastException when the click arrives, not when the listener is built.
 */
package app.ui

import android.view.View
import app.analytics.stream.StreamTrigger
import app.analytics.stream.VideoStreamMetrics
import app.contactus.ContactUsHost
import app.screens.ActionScreen
import playerstate.PlaybackState
import com.evdavio.apiclient.data.models.timetable.TimetableEventModel
import com.evdavio.apiclient.data.models.timetable.TimetableMeetingsModel
import com.evdavio.apiclient.data.models.timetable.TimetableModel
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.cashier.ui.views.dialogs.CashierGuideOptionsDialog
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.HRRaceCardHeaderFragment
import login.auth.AuthMethodRequest
import login.ui.ClipboardFragment

/**
 * [View.OnClickListener] that runs one of several click handlers, chosen by [kind],
 * against the captured [target].
 */
public class ClickActions(public val target: Any?, public val kind: Int) : View.OnClickListener {
  @Suppress("UNCHECKED_CAST")
  override fun onClick(view: View?) {
    when (kind) {
      // EventLevelFragment stream state tap
      0 -> with(target as EventLevelFragment) {
        val ctx = streamController
        // Drives the stream state machine: INITIALISING requests a stream and waits, FIXING either
        // marks the stream fixed or falls back to requesting again, and ENDED, EXPIRED or
        // REFRESHING restart playback; any other state ignores the tap.
        when (ctx.playbackState) {
          PlaybackState.INITIALISING -> {
            ctx.playbackState = PlaybackState.WAITING
            streamViewModel.requestStream()
          }
          PlaybackState.FIXING -> {
            val metrics = ctx.metrics
            // Fixing needs video metrics and the view model's consent for that event id; otherwise
            // the tap behaves like the INITIALISING case.
            if (metrics is VideoStreamMetrics && streamViewModel.canFixStream(metrics.eventId)) {
              val current = ctx.metrics
              if (current != null) {
                (current as VideoStreamMetrics).source = StreamTrigger.SET_FIXED
              }
              ctx.playbackState = PlaybackState.FIXED
            } else {
              ctx.playbackState = PlaybackState.WAITING
              streamViewModel.requestStream()
            }
          }
          // Records the tap as the trigger before restarting; non-null metrics are cast to
          // VideoStreamMetrics, which throws for any other metrics type.
          PlaybackState.ENDED, PlaybackState.EXPIRED, PlaybackState.REFRESHING -> {
            val current = ctx.metrics
            if (current != null) {
              (current as VideoStreamMetrics).source = StreamTrigger.TAP
            }
            ctx.playbackState = PlaybackState.STARTED
          }
          else -> Unit
        }
      }
      // HRRaceCardHeaderFragment: builds the timetable from the nested filters once, then shows it
      1 -> with(target as HRRaceCardHeaderFragment) {
        // A null presenter makes the tap do nothing.
        val races = presenter ?: return@with
        // The timetable is built only on the first tap and kept on the presenter, so later taps
        // show the same instance even if the filters change since. Each nested filter becomes a
        // meeting, and each of its filters an event with the same title and uri.
        if (races.timetable == null) {
          val timetable = TimetableModel()
          races.timetable = timetable
          timetable.meetings = races.raceFilter.nestedFilters.map {
            val meeting = TimetableMeetingsModel()
            meeting.title = it.title
            meeting.events = it.filters.map { filter ->
              val event = TimetableEventModel()
              event.title = filter.title
              event.uri = filter.uri
              event
            }
            meeting
          }
        }
        races.view.showTimetable(races.timetable)
      }
      // ClipboardFragment TOTP tap
      2 -> with(target as ClipboardFragment) {
        val p = presenter
        // Posts a totp auth request for the presenter's identifier, with null as the third
        // argument.
        val request = AuthMethodRequest(p.identifier, "totp", null)
        p.eventBus.post(request)
      }
      // contact-us tap
      3 -> with(target as ContactUsHost) {
        bus.post(ContactUsCta.LaunchContactUs.ctaMessage())
      }
      4 -> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
      // target is `(View) -> Unit`
      5 -> (target as Function1<View?, *>).invoke(view)
      // Kind 6 forwards the tap to the screen's view model without the clicked view; any kind
      // above 6 takes the else branch and dismisses the cashier dialog.
      6 -> with(target as ActionScreen) {
        viewModel.onAction()
      }
      // CashierGuideOptionsDialog close button
      else -> with(target as CashierGuideOptionsDialog) { dismiss() }
    }
  }
}
