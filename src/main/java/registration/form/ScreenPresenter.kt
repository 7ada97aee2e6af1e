package registration.form

import com.evdavio.feature.auth.ui.views.recyclerview.rows.registration.RegistrationGenderRow

/** The presenter of a registration form row; for the gender row, [select] takes the gender the customer tapped ("F" for female). */
class ScreenPresenter(val row: Any) {
    // The same write as pending TaggedRunnable kind 1 (a gender row's selection).
    fun select(gender: String) = (row as RegistrationGenderRow).femaleSelection.onNext(gender == "F")
}
