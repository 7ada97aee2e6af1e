/*
 * Binds one inbox message row to its date, subject and preview text views and sends row taps to a
 * ClickActionListener built over this holder; the list fragment is looked up from the row's view
 * on each access, which throws if the row is not under a fragment.
 */
package com.evdavio.feature.inbox.ui.views.recyclerview.holders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.adapter.BaseViewHolder
import app.ui.listeners.ClickActionListener
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus
import com.evdavio.bettingapp.R
import com.evdavio.feature.inbox.ui.views.fragments.CustomerInboxFragment
import formatting.DateTimeFormatters
import presenters.CustomerInboxPresenter
import rows.CustomerInboxRow

/** An inbox list row: the message's date, subject (bold until read) and preview. */
class CustomerInboxMessageViewHolder(view: View, val presenter: CustomerInboxPresenter) : BaseViewHolder<CustomerInboxRow>(view) {
    /**
     * Every one of these ids must be in the row layout; a missing one fails construction through
     * !!.
     */
    private val date = view.findViewById<TextView>(R.id.text_view_date)!!
    private val subject = view.findViewById<TextView>(R.id.text_view_subject)!!
    private val preview = view.findViewById<TextView>(R.id.text_view_message_preview)!!

    init {
        view.setOnClickListener(ClickActionListener(this, 2))
    }

    /** The inbox list that shows this row (while the row is on screen). */
    val fragment: CustomerInboxFragment
        get() = FragmentManager.findFragment(itemView)

    override fun onBindView(item: CustomerInboxRow) {
        val message = item.messageItem
        // With no delivery date the text becomes null, which clears a recycled row's old date.
        date.text = message.deliveryDate?.let { DateTimeFormatters.MESSAGE_DATE.format(it) }
        subject.text = message.subject
        // Any status but READ, null included, shows bold; set on each bind so recycled rows don't
        // keep an old typeface.
        subject.typeface = if (message.status != CustomerInboxMessageItemStatus.READ) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        preview.text = message.preview
    }
}
