package viewutils

import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Fills a RadioGroup with one button a label and checks a button by its position, the way the
 * limits and filter screens show their choices.
 */
object RadioGroupListenerHelper {

    /**
     * Replaces the group's buttons with one button a label, each inflated from [layoutRes] and
     * tagged with its position; the button whose label is [selected] is checked.
     */
    @JvmStatic
    fun populate(group: RadioGroup, layoutRes: Int, labels: List<*>, selected: String?) {
        group.removeAllViews()
        val inflater = LayoutInflater.from(group.context)
        labels.forEachIndexed { index, label ->
            val button = inflater.inflate(layoutRes, group, false) as RadioButton
            button.id = android.view.View.generateViewId()
            button.text = label?.toString()
            button.tag = index
            group.addView(button)
            if (label == selected) group.check(button.id)
        }
    }

    /**
     * Checks the button at [position]; a position with no button clears the group. Without
     * [animate] the button shows its new state at once.
     */
    @JvmStatic
    fun select(group: RadioGroup, position: Int, animate: Boolean) {
        val button = group.getChildAt(position)
        if (button == null) {
            group.clearCheck()
            return
        }
        group.check(button.id)
        if (!animate) button.jumpDrawablesToCurrentState()
    }
}
