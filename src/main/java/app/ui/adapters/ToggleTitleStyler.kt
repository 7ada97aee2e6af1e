package app.ui.adapters

import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.ContextCompat

internal object ToggleTitleStyler {
    // A title next to an unchecked, disabled toggle is faded out.
    @JvmStatic
    fun ToggleButton.applyToggleStyle(title: TextView) {
        // A checked toggle keeps a fully opaque title even when it is disabled. Only the unchecked
        // branch looks at isEnabled.
        if (isChecked) {
            title.setTextColor(ContextCompat.getColor(context, 2131107553))
            title.alpha = 1f
        } else {
            title.setTextColor(ContextCompat.getColor(context, 2131107555))
            if (!isEnabled) {
                title.alpha = 0.3f
            } else {
                title.alpha = 1f
            }
        }
    }

    /** The same, called with the toggle as the first argument (the odds and won-today holders, their listeners). */
    @JvmStatic
    @JvmName("applyToggleStyleTo")
    fun applyToggleStyle(toggle: ToggleButton, title: TextView) = toggle.applyToggleStyle(title)
}
