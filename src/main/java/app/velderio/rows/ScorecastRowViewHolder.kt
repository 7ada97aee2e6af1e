/*
 * Binds a scorecast row whose views are found by id. It chooses margins, background and content
 * from the placeholder flag and the text, and when there is text, a click posts the row on the
 * shared bus.
 */
package app.velderio.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder
import resourceextensions.getDrawableRes
import rows.BaseRow
import rowmodels.ScorecastRow
import viewutils.hide
import viewextensions.setMargins

class ScorecastRowViewHolder(val rootView: View) : BaseViewHolder(rootView) {

    val bus = Bus.getInstance()
    val title = rootView.findViewById<TextView>(R.id.title)!!
    val subtitle = rootView.findViewById<TextView>(R.id.subtitle)!!
    val icon = rootView.findViewById<ImageView>(R.id.icon)!!
    /**
     * The background is captured at construction so an unhighlighted bind can restore it after a
     * highlighted bind replaced it.
     */
    private val defaultBackground = rootView.background

    override fun onBindView(base: BaseRow) {
        val row = base as ScorecastRow

        // Placeholders have no side margins, and other rows get the same dimension on the left and
        // right.
        val margin = if (row.isPlaceholder) 0 else context.resources.getDimension(2131166179).toInt()
        rootView.setMargins(left = margin, right = margin)

        if (row.highlighted) {
            rootView.setBackgroundResource(2131107535)
        } else {
            rootView.background = defaultBackground
        }

        val test = row.text

        when {
            // A non-placeholder with empty text hides all three views. A placeholder with empty
            // text hides only the title and shows a fixed icon background and subtitle.
            !row.isPlaceholder && test.isEmpty() -> {
                title.hide()
                icon.hide()
                subtitle.hide()
            }
            row.isPlaceholder && test.isEmpty() -> {
                title.hide()
                icon.background = context.getDrawableRes(2131231934)
                subtitle.text = context.getString(2132084906)
            }
            else -> {
                with(title) {
                    text = row.title
                }

                with(subtitle) {
                    text = row.subtitle
                }

                rootView.setOnClickListener {
                    // The bound row object itself is the event posted on the bus.
                    bus.post(row)
                }

            }
        }
    }
}
