package com.evdavio.feature.auth.ui.views.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/** A form's text input that offers its adapter's suggestions as the user types (the address field). */
class AutoCompleteTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialAutoCompleteTextView(context, attrs)
