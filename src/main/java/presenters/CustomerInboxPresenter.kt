package presenters

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.feature.inbox.domain.interactors.GetMessagesList
import pelladex.callbacks.CustomerInboxView
import retrofit2.HttpException
import usecases.CustomerInboxLegacyPresenter

/**
 * The inbox screens' presenter: [getMessagesList] loads the list that it shows on [view], its [interactor] sends the
 * messages' status changes to the server.
 */
class CustomerInboxPresenter(val interactor: CustomerInboxLegacyPresenter, private val getMessagesList: GetMessagesList) {

    /** The inbox list screen that shows what this presenter loads. */
    lateinit var view: CustomerInboxView

    /** Loads the inbox and shows its messages, the empty state, or the error. */
    fun loadMessages() {
        view.showLoading()
        getMessagesList.execute().subscribe(
            { messages -> view.run { hideLoading(); if (messages.isEmpty()) showEmptyState() else showMessages(messages) } },
            { error -> view.run { hideLoading(); if (error is HttpException) showErrorCode(error.code()) else showError() } },
        )
    }

    /** Reads [message]'s full content from the server's inbox and shows the message with it. */
    fun loadMessage(message: CustomerInboxMessageItemModel) {
        view.showLoading()
        getMessagesList.execute().subscribe(
            { messages ->
                view.hideLoading()
                message.messageContent = messages.firstOrNull { it.id == message.id }?.messageContent
                view.showMessage(message)
            },
            { view.run { hideLoading(); showError() } },
        )
    }

    /** The screen's request that a status change answers. */
    class Request
}
