package com.evdavio.feature.auth.ui.views.recyclerview.rows.registration

import io.reactivex.subjects.BehaviorSubject

/** The registration form's gender row: [femaleSelection] holds whether female is the chosen gender. */
class RegistrationGenderRow {
    val femaleSelection: BehaviorSubject<Boolean> = BehaviorSubject.create()
}
