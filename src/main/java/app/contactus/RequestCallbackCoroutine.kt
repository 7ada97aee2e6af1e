/*
 * Sends a callback request built from the current session's username, the given subject and the
 * fragment's mobile-number and message inputs, then closes the screen when the call returns true
 * or shows an error string otherwise.
 */
package app.contactus

import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment

suspend fun RequestCallbackCoroutine(requestCallbackFragment: RequestCallbackFragment, subject: String) {
    requestCallbackFragment.apply {
        // The call's Boolean result alone picks the branch; the fragment, presenter and binding
        // must already be set up, since every argument is read from them at call time.
        if (getPresenter().repository.apiService.postRequestCallback(
                accountManager.currentSession().account.username,
                null,
                subject,
                getBinding().mobileNumberInput.mobileNumber,
                getBinding().messageInput.text
            )) {
            closeAfterCallbackRequest()
        } else {
            showError(getString(2132083392))
        }
    }
}
