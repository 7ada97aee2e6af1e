/*
 * Callbacks a request-callback screen uses to report errors or close.
 */
package app.contactus

interface RequestCallbackView {
    fun showError(errorMessage: String?)
    fun showErrors(errorMessages: List<String>)
    fun closeAfterCallbackRequest()
}
