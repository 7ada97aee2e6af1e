package navigation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners4.ActionClickListener
import com.evdavio.core.bus.Bus

/**
 * A navigation list row. Its click (ActionClickListener kind 2) posts the row's [item] on [bus] as a
 * NavigationSection.
 */
class NavigationHolder(view: View, @JvmField val bus: Bus) : RecyclerView.ViewHolder(view) {
    var item: Any? = null

    init {
        view.setOnClickListener(ActionClickListener(this, 2))
    }
}
