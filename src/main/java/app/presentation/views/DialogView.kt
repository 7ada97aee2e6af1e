/*
 * Declares alert display with required or nullable text, alert dismissal and finishing.
 */
package app.presentation.views

interface DialogView {
    fun showAlert(title: String, message: String)
    fun showAlertWithTitle(title: String?, message: String?)
    fun hideAlert()
    fun finish()
}
