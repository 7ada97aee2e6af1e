/*
 * Binds a course group title row by copying its title into the view; any other row type makes the
 * cast throw.
 */
package app.ui.adapters

import android.view.View
import calrinex.CalrinexFilterCourseGroupTitleRow
import databinding.BetfinderCourseGroupTitleBinding
import rows.BaseRow
import viewholders.BaseViewHolder

internal class CourseGroupTitleViewHolder(view: View) : BaseViewHolder(view) {
    val binding = BetfinderCourseGroupTitleBinding.bind(view)

    override fun onBindView(row: BaseRow) {
        row as CalrinexFilterCourseGroupTitleRow
        binding.title.text = row.title
    }
}
