package app.account.presenters

import app.errors.ErrorKind

/** An account screen's presenter: the option the user picked ([selectedOptionKey]) and the screen it acts on. */
class ReferencePresenter {
    var selectedOptionKey: String? = null

    /** The screen while it is shown. */
    var actionView: ActionView? = null

    /** What the presenter shows on its screen. */
    interface ActionView {
        fun showError(kind: ErrorKind)
        fun hideConfirmation()
    }
}
