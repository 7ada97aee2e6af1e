package com.evdavio.feature.inbox.ui.views.activities

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cta.CtaMapper
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus
import com.evdavio.bettingapp.R
import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponent
import app.ui.adapter.BaseViewHolder
import app.ui.renderer.ActionRendererFactory
import feature.inbox.ui.CustomerInboxAdapter
import inbox.CtaHandler
import locator.ServiceLocator
import pelladex.callbacks.CustomerInboxMessageFragment
import pelladex.callbacks.CustomerInboxView
import renderer.Renderer
import presenters.CustomerInboxPresenter
import rows.CustomerInboxRow
import viewutils.hide
import viewutils.show

/**
 * The customer inbox: the list of messages, each row drawn by the renderer that [ActionRendererFactory] hands out for
 * the row layout ([CustomerInboxAdapter]); a message opens in [CustomerInboxMessageFragment].
 */
class CustomerInboxActivity : AppCompatActivity(), CustomerInboxView {
    lateinit var presenter: CustomerInboxPresenter
    var ctaHandler: CtaHandler? = null

    private lateinit var adapter: RowsAdapter
    private lateinit var list: RecyclerView
    private lateinit var progress: android.view.View
    private lateinit var stateText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_inbox)
        ServiceLocator.get<CustomerInboxComponent>(CustomerInboxComponent::class.java).inject(this)
        list = findViewById(R.id.recycler_view)!!
        progress = findViewById(R.id.progress)!!
        stateText = findViewById(R.id.text_view_state)!!
        val renderers = ActionRendererFactory().apply { actionListener = presenter }
        adapter = RowsAdapter(renderers.getRenderer(R.layout.item_customer_inbox_message)!!)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        presenter.view = this
        presenter.loadMessages()
    }

    override fun onDestroy() {
        presenter.view = null
        super.onDestroy()
    }

    override fun showLoading() = progress.show()

    override fun hideLoading() = progress.hide()

    override fun showMessages(messages: List<CustomerInboxMessageItemModel>) {
        adapter.items.clear()
        adapter.items.addAll(messages.map(::CustomerInboxRow))
        adapter.notifyDataSetChanged()
        stateText.hide()
        list.show()
    }

    override fun showEmptyState() = showState(getString(R.string.inbox_empty))

    override fun showError() = showState(getString(R.string.error_generic))

    override fun showErrorCode(errorCode: Int) = showState(getString(R.string.inbox_error_code, errorCode))

    private fun showState(text: String) {
        list.hide()
        stateText.text = text
        stateText.show()
    }

    override fun showMessageDetails(message: CustomerInboxMessageItemModel) {
        val fragment = CustomerInboxMessageFragment().apply { arguments = bundleOf("CustomerInboxMessageBundle" to message) }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }

    override fun showMessageAction(message: CustomerInboxMessageItemModel) {
        message.actionResponse?.let { ctaHandler?.handle(CtaMapper.map(it, null)) }
    }

    override fun showMessageStatus(status: CustomerInboxMessageItemStatus) = adapter.notifyDataSetChanged()

    /** The list's rows, all of the [renderer]'s type: it makes each row's holder, binding hands the holder its row. */
    private class RowsAdapter(private val renderer: Renderer) : RecyclerView.Adapter<BaseViewHolder<*>>() {
        val items: MutableList<Any?> = ArrayList()

        override fun getItemViewType(position: Int) = renderer.viewType

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = renderer.onCreateViewHolder(parent, viewType)!!

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            @Suppress("UNCHECKED_CAST")
            (holder as BaseViewHolder<Any?>).run {
                setItem(items[position])
                onBindView(items[position])
            }
        }
    }

    companion object {
        @JvmField val stable = 0
    }
}
