package app.registration

import androidx.fragment.app.Fragment
import com.evdavio.feature.auth.ui.presenters.ChangePasswordPresenter
import validation.FieldValidator

/** The change-password screen: old and new password rows, checked by its [presenter]. */
class ChangePasswordFragment : Fragment() {
    val presenter = ChangePasswordPresenter(FieldValidator())
}
