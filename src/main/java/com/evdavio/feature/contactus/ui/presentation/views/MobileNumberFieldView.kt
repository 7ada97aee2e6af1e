package com.evdavio.feature.contactus.ui.presentation.views

import android.content.Context
import android.util.AttributeSet

/** The phone field: [mobileNumber] is the typed number without spaces or separators. */
class MobileNumberFieldView(context: Context, attrs: AttributeSet? = null) : InputFieldView(context, attrs) {
    val mobileNumber: String get() = text.filter { it.isDigit() || it == '+' }
}
