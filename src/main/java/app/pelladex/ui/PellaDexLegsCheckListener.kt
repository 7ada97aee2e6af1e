/*
 * Resizes the legs list whenever a leg checkbox changes, then scrolls the list to its last
 * selected leg. When a box is checked, the height depends on whether the number of selected legs
 * is below the maximum. When a box is unchecked, a fixed dimension resource sets the height.
 */
package app.pelladex.ui

import android.view.ViewGroup
import android.widget.CompoundButton
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import kotlin.math.max
import viewutils.ViewVisibility

class PellaDexLegsCheckListener(val fragment: PellaDexFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.apply {
            val nLegs = selectedLegs.size
            if (isChecked) {
                // Below the limit, the list wraps its content. At or above the limit, it uses a
                // fixed legSpacing height.
                if (nLegs < maxLegs.value) {
                    ViewVisibility.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT, binding.pellaDexLegsRecyclerview)
                } else {
                    ViewVisibility.setHeight(legSpacing.value.toInt(), binding.pellaDexLegsRecyclerview)
                }
            } else {
                ViewVisibility.setHeight(resources.getDimension(2131165300).toInt(), binding.pellaDexLegsRecyclerview)
            }

            // Scrolls to the index of the last selected leg and clamps it at zero. For example, 3
            // legs scroll to index 2, and 0 legs scroll to index 0 rather than -1.
            scrollLegsTo(max(nLegs - 1, 0))
        }
    }
}
