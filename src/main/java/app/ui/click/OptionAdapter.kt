package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The options list: each option's holder hands the tapped option's value to [OptionViewHolder.onOptionClick]. */
class OptionAdapter {
    class OptionViewHolder(view: View, @JvmField val onOptionClick: (String) -> Unit) : RecyclerView.ViewHolder(view)
}
