package app.registration

import androidx.fragment.app.Fragment
import com.evdavio.feature.auth.ui.presenters.ChangePasswordPresenter
import passwordform.PasswordRow
import validation.FieldValidator

/** The change-password screen: old and new password rows, checked by its [presenter]. */
class ChangePasswordFragment : Fragment() {
    val presenter = ChangePasswordPresenter(FieldValidator())

    /** The form's rows: the old password, then the new one. */
    val rows: List<PasswordRow> = listOf(PasswordRow(), PasswordRow())

    /** Redraws the form, so the rows' validation results show. */
    fun refreshViews() {
        view?.invalidate()
    }
}
