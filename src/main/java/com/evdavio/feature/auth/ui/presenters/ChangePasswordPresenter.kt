package com.evdavio.feature.auth.ui.presenters

import validation.FieldValidator

/** The change-password screen's presenter: its rows validate with [validator]. */
class ChangePasswordPresenter(val validator: FieldValidator)
