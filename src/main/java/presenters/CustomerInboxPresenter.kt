package presenters

import usecases.CustomerInboxLegacyPresenter

/** The inbox screens' presenter: its [interactor] sends the messages' status changes to the server. */
class CustomerInboxPresenter(val interactor: CustomerInboxLegacyPresenter) {

    /** The screen's request that a status change answers. */
    class Request
}
