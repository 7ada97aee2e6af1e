/*
 * Puts a list fragment into its error state. It hides the list, shows the message or a fallback
 * text when the message is empty, reveals the error panel, then hides loading.
 */
package app.velderio.ui

import viewutils.hide
import viewutils.show

class UiRunnable(
    private val listFragment: BaseListFragment,
    private val message: String,
) : Runnable {
    override fun run() {
        listFragment.recyclerView.hide()
        if (message.isEmpty()) {
            listFragment.errorText.text = listFragment.getString(R.string.error_letters)
        } else {
            listFragment.errorText.text = message
        }
        listFragment.errorView.show()
        listFragment.hideLoading()
    }
}
