package com.evdavio.apiclient.data.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An outcome's price: the text shown (fractional or decimal, as the customer chose) and its
 * decimal value. Updates from the push gateway overwrite both.
 */
@Parcelize
class PriceModel(
    var displayValue: String? = null,
    var decimalValue: Double = 0.0,
) : Parcelable
