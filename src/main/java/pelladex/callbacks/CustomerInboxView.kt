/*
 * Declares the callbacks a presenter uses to drive the customer inbox screen: loading indicators,
 * the message list or empty state, errors by code or in general, and per-message details, action
 * and status. It holds no state or default behaviour.
 */
package pelladex.callbacks

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemStatus

interface CustomerInboxView {
    fun showLoading()
    fun hideLoading()
    fun showErrorCode(errorCode: Int)
    fun showMessages(messages: List<CustomerInboxMessageItemModel>)
    fun showError()
    fun showEmptyState()
    fun showMessageDetails(message: CustomerInboxMessageItemModel)
    fun showMessage(message: CustomerInboxMessageItemModel)
    fun loadMessage(message: CustomerInboxMessageItemModel)
    fun showMessageAction(message: CustomerInboxMessageItemModel)
    fun showMessageStatus(status: CustomerInboxMessageItemStatus)
}
