package com.evdavio.feature.inbox.ui.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cta.CtaMapper
import app.ui.adapter.BaseViewHolder
import app.ui.renderer.ActionRendererFactory
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus
import com.evdavio.bettingapp.R
import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponent
import feature.inbox.ui.CustomerInboxAdapter
import inbox.CtaHandler
import locator.ServiceLocator
import pelladex.callbacks.CustomerInboxMessageFragment
import pelladex.callbacks.CustomerInboxView
import presenters.CustomerInboxPresenter
import renderer.Renderer
import rows.CustomerInboxRow
import viewutils.hide
import viewutils.show

/**
 * The customer inbox's message list, hosted by the inbox activity: each row drawn by the renderer that
 * [ActionRendererFactory] hands out for the row layout ([CustomerInboxAdapter]). A tapped row opens in
 * [CustomerInboxMessageFragment]; while [actionMode] (multi-select) is on, a tap toggles the row's selection instead.
 */
class CustomerInboxFragment : Fragment(), CustomerInboxView {
    lateinit var presenter: CustomerInboxPresenter
    var ctaHandler: CtaHandler? = null

    /** The multi-select mode while it is on; null otherwise. */
    var actionMode: ActionMode? = null

    /** The message whose selection was toggled last. */
    var selectedMessage: CustomerInboxMessageItemModel? = null

    lateinit var rendererAdapter: RowsAdapter

    private lateinit var list: RecyclerView
    private lateinit var progress: View
    private lateinit var stateText: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.get<CustomerInboxComponent>(CustomerInboxComponent::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_inbox, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.recycler_view)!!
        progress = view.findViewById(R.id.progress)!!
        stateText = view.findViewById(R.id.text_view_state)!!
        val renderers = ActionRendererFactory().apply { actionListener = presenter }
        rendererAdapter = RowsAdapter(renderers.getRenderer(R.layout.item_customer_inbox_message)!!)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = rendererAdapter
        presenter.view = this
        presenter.loadMessages()
    }

    /** Multi-select ends once no row is left selected. */
    fun onSelectionChanged(selected: List<CustomerInboxMessageItemModel>) {
        if (selected.isEmpty()) {
            actionMode?.finish()
            actionMode = null
        }
    }

    override fun showLoading() = progress.show()

    override fun hideLoading() = progress.hide()

    override fun showMessages(messages: List<CustomerInboxMessageItemModel>) {
        rendererAdapter.items.clear()
        rendererAdapter.items.addAll(messages.map(::CustomerInboxRow))
        rendererAdapter.notifyDataSetChanged()
        stateText.hide()
        list.show()
    }

    override fun showEmptyState() = showState(R.string.inbox_empty)

    override fun showError() = showState(R.string.error_generic)

    override fun showErrorCode(errorCode: Int) = showState(R.string.inbox_error_code, errorCode)

    /** Through the list's own views, which the presenter's answers may reach after the screen has gone. */
    private fun showState(text: Int, vararg args: Any) {
        list.hide()
        stateText.text = stateText.context.getString(text, *args)
        stateText.show()
    }

    override fun showMessage(message: CustomerInboxMessageItemModel) = showMessageDetails(message)

    override fun loadMessage(message: CustomerInboxMessageItemModel) = presenter.loadMessage(message)

    override fun showMessageDetails(message: CustomerInboxMessageItemModel) {
        val fragment = CustomerInboxMessageFragment().apply { arguments = bundleOf("CustomerInboxMessageBundle" to message) }
        parentFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }

    override fun showMessageAction(message: CustomerInboxMessageItemModel) {
        message.actionResponse?.let { ctaHandler?.handle(CtaMapper.map(it, null)) }
    }

    override fun showMessageStatus(status: CustomerInboxMessageItemStatus) = rendererAdapter.notifyDataSetChanged()

    /** The list's rows, all of the [renderer]'s type: it makes each row's holder, binding hands the holder its row. */
    class RowsAdapter(private val renderer: Renderer) : RecyclerView.Adapter<BaseViewHolder<*>>() {
        val items: MutableList<Any?> = ArrayList()

        /** The messages of the rows selected in multi-select. */
        fun selectedItems(): List<CustomerInboxMessageItemModel> =
            items.filterIsInstance<CustomerInboxRow>().map { it.messageItem }.filter { it.isSelected }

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
}
