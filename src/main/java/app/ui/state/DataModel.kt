package app.ui.state

import androidx.annotation.StringRes
import com.evdavio.R

/**
 * The change-password screen's state: the three fields' text, their labels and hints, each field's
 * error (a string, null when the field is fine), and the outcome of the last request.
 */
data class DataModel(
    val newPassword: String = "",
    val confirmPassword: String = "",
    val oldPassword: String = "",
    @StringRes val changeLabel: Int = R.string.change_password_new,
    @StringRes val confirmLabel: Int = R.string.change_password_confirm,
    @StringRes val oldLabel: Int = R.string.change_password_current,
    @StringRes val changeContext: Int = R.string.change_password_rule,
    @StringRes val confirmContext: Int = R.string.change_password_repeat,
    @StringRes val changeError: Int? = null,
    @StringRes val confirmError: Int? = null,
    @StringRes val oldError: Int? = null,
    val isLoading: Boolean = false,
    val isPasswordChanged: Boolean = false,
    val snackbarMessage: String? = null,
    @StringRes val errorMessageRes: Int? = null,
)
