package presenters

import com.evdavio.feature.inbox.domain.interactors.GetMessagesList
import pelladex.callbacks.CustomerInboxView
import retrofit2.HttpException
import usecases.CustomerInboxLegacyPresenter

/**
 * The inbox screens' presenter: [getMessagesList] loads the list that it shows on [view], its [interactor] sends the
 * messages' status changes to the server.
 */
class CustomerInboxPresenter(val interactor: CustomerInboxLegacyPresenter, private val getMessagesList: GetMessagesList) {

    /** The inbox list screen while it is shown; null otherwise. */
    var view: CustomerInboxView? = null

    /** Loads the inbox and shows its messages, the empty state, or the error. */
    fun loadMessages() {
        view?.showLoading()
        getMessagesList.execute().subscribe(
            { messages -> view?.run { hideLoading(); if (messages.isEmpty()) showEmptyState() else showMessages(messages) } },
            { error -> view?.run { hideLoading(); if (error is HttpException) showErrorCode(error.code()) else showError() } },
        )
    }

    /** The screen's request that a status change answers. */
    class Request
}
