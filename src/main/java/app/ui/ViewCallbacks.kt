package app.ui

import app.compose.layout.NodeCoordinates
import app.compose.state.LegacySnackbarUpdate
import app.settings.SettingItem
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.evdavio.apiclient.data.models.sports.FilterModel
import com.evdavio.feature.velderio.ui.events.FilterDialogMessage
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import android.view.View

/**
 * [Function1] running one of several callbacks, chosen by [kind]. The capture set:
 *  - kind 0: [target]=fragment, [state]=List<FilterModel>
 *  - kind 1: [target]=state holding an [IntSize], [state]=state holding an [Offset]
 *  - otherwise: [target]=`(String, String) -> Unit`, [state]=a toggle setting item
 */
public class ViewCallbacks(public val kind: Int, public val target: Any?, public val state: Any?) :
  Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // opens the filter dialog for the selected filter
      0 -> {
        p1 as View
        with(target as EventLevelFragment) {
          // Unchecked cast: element types are not verified, so a wrong element fails only when it
          // is read.
          val list = state as List<*>
          val items = list as List<FilterModel>
          // selectedFilterIndex must lie within items or the lookup throws. The same index picks
          // the title and is also passed along.
          bus.post(FilterDialogMessage(
            eventId, items, "",
            items[eventHeader.selectedFilterIndex()].title,
            eventHeader.selectedFilterIndex())
          )
          Unit
        }
      }
      1 -> run {
        // records the layout's size and position
        val coordinates = p1 as NodeCoordinates
        (target as LegacySnackbarUpdate<IntSize>).value = coordinates.size()
        (state as LegacySnackbarUpdate<Offset>).value = coordinates.positionOf(Offset.Zero)
      }
      else -> {
        // The toggle's new state is sent as "true" or "false" under the setting's key.
        val booleanValue = p1 as Boolean
        val key = (state as SettingItem.Toggle).key
        val s = booleanValue.toString()
        (target as Function2<Any?, Any?, Any?>).invoke(key, s)
        Unit
      }
    }
  }
}
