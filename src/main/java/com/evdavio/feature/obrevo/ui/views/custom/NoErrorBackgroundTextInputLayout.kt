package com.evdavio.feature.obrevo.ui.views.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * A text input layout that shows an error as text only: the field's background is not tinted
 * with the error colour.
 */
class NoErrorBackgroundTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        clearBackgroundTint()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        clearBackgroundTint()
    }

    private fun clearBackgroundTint() {
        editText?.background?.clearColorFilter()
    }
}
