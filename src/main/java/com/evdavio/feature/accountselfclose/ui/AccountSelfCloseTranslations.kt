package com.evdavio.feature.accountselfclose.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The self-close screen's texts, as the settings screen looks them up and hands them on in the intent. */
@Parcelize
data class AccountSelfCloseTranslations(
    val title: String,
    val shortDescription: String,
    val longDescription: String,
    val reopeningInfo: String,
    val buttonTitle: String,
    val confirmationMessage: String,
    val confirmationButton: String
) : Parcelable
