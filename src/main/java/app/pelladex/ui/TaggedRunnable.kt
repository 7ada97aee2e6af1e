/*
 * Runnable form of the tagged dispatch: run picks a branch by tag, casting payload and extra to
 * that branch's types; tags other than 0 to 2 reach the last branch.
 */
package app.pelladex.ui

import androidx.media3.exoplayer.audio.a_2
import app.media.PlaybackCounters
import registration.form.ScreenPresenter
import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationGenderRow
import com.iproov.sdk.try_.for_

class TaggedRunnable(
    private val tag: Int,
    private val payload: Any?,
    private val extra: Any?
): Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                (payload as SelectionFragment).run{
                    // Clear then addAll replaces the contents, leaving the list empty if extra is
                    // this same list; every row is then redrawn.
                    selections.clear()
                    selections.addAll(extra as List<EventItemSportSelection>)
                    adapterSelections.notifyDataSetChanged()
                }
            }
            // Emits true only for exactly "F"; null or any other string emits false.
            1 -> (payload as ScreenPresenter).run {
                (row as RegistrationGenderRow).femaleSelection.onNext((extra as String?) == "F")
            }
            2 -> {
                val audio = payload as a_2
                val counters = extra as PlaybackCounters
                // Waits for concurrent updates of the counters to finish
                synchronized(counters) {
                }
                audio.b.`this$0`.r.g(counters)
            }
            else -> for_.d(payload as for_.int_, extra as Exception?)
        }
    }
}
