package app.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.casino.lobby.ActionAdapter
import app.jalvedor.messages.TaxRow
import app.jalvedor.messages.TaxSummaryRow

/** Draws the tax information dialog's rows, one under the other; its rows act through [actionAdapter]. */
class TaxDialogRenderer(val actionAdapter: ActionAdapter) {

    /** A [TaxRow] is its label with the amount at the end; the [TaxSummaryRow] is the button that closes the dialog. */
    fun render(context: Context, renderables: List<Any>, onClose: () -> Unit): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            for (row in renderables) {
                when (row) {
                    is TaxRow -> addView(LinearLayout(context).apply {
                        addView(TextView(context).apply { text = row.label }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                        addView(TextView(context).apply { text = row.value })
                    })
                    is TaxSummaryRow -> addView(Button(context).apply {
                        setText(android.R.string.ok)
                        setOnClickListener { onClose() }
                    })
                }
            }
        }
}
