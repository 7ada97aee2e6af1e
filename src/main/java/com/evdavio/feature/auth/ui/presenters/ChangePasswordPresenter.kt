package com.evdavio.feature.auth.ui.presenters

import com.evdavio.apiclient.data.models.account.ChangePasswordRequestModel
import validation.FieldValidator

/** The change-password screen's presenter: its rows validate with [validator]. */
class ChangePasswordPresenter(val validator: FieldValidator) {

    /** The screen, set while it is shown. */
    lateinit var view: View

    /** Where the change is sent. */
    lateinit var accountRepository: AccountRepository

    /** The screen's part the presenter drives. */
    interface View {
        fun showLoading()
        fun hideLoading()
    }

    /** Sends a password change; [callback] hears how it ended. */
    fun interface AccountRepository {
        fun changePassword(callback: ChangePasswordCallback, request: ChangePasswordRequestModel)
    }

    /** Hears the end of a password change: the loading stops either way. */
    inner class ChangePasswordCallback {
        fun onFinished() {
            view.hideLoading()
        }
    }
}
