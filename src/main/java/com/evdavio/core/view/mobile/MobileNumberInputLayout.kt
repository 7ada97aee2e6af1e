package com.evdavio.core.view.mobile

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.lamudi.phonefield.Country

/** A mobile number field: the country's prefix ([editTextCountry]), picked from [countries]. */
class MobileNumberInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editTextCountry: EditText = EditText(context).also { addView(it) }

    var countries: List<Country> = emptyList()
}
