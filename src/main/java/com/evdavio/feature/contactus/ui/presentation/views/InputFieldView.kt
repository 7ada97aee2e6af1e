package com.evdavio.feature.contactus.ui.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * One field of the contact-us forms: an [editText] whose text reads as a plain String, with the
 * layout's android:hint and an [error] shown on the field.
 */
open class InputFieldView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val editText = EditText(context).apply {
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType))
        hint = styled.getText(0)
        if (styled.hasValue(1)) inputType = styled.getInt(1, inputType)
        styled.recycle()
    }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var text: String
        get() = editText.text.toString()
        set(value) = editText.setText(value)

    var error: CharSequence?
        get() = editText.error
        set(value) { editText.error = value }
}
