/*
 * Binds a course filter row to a button that shows the course and its detail. It tints the
 * button's drawables and wires its click to ClickActionListener with mode 3.
 */
package app.ui.adapters

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.pelladex.ui.ClickActionListener
import calrinex.CalrinexFilterCourseRow
import com.evdavio.core.bus.Bus
import compat.ColorResolver
import databinding.BetfinderCourseBinding
import rows.BaseRow
import viewholders.BaseViewHolder

internal class CourseRowViewHolder(
    view: View,
    val bus: Bus
) : BaseViewHolder(view) {
    val binding = BetfinderCourseBinding.bind(view)

    override fun onBindView(row: BaseRow) {
        row as CalrinexFilterCourseRow

        // Shows "course (detail)", falling back to the default text for missing parts.
        val title = if (row.courseName.isNullOrEmpty()) {
            context.getString(R.string.Main_selectCourse)
        } else {
            // With courseName "A" and a null or empty detail, the text becomes "A (" plus the
            // select-course string plus ")".
            row.courseName + " (" + (row.detail.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.Main_selectCourse)) + ")"

        }

        binding.courseButton.apply {
            text = title
            val tint = ColorResolver.getColor(context, 2131101705)
            // Null slots in compoundDrawables are skipped, and each drawable that is present gets
            // the same tint.
            compoundDrawables.filterNotNull().forEach { drawable ->
                DrawableCompat.setTint(drawable, tint)
            }
        }

        binding.courseButton.setOnClickListener(ClickActionListener(this, 3))
    }
}
