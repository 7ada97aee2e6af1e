/*
 * Parcelable message with a title, an optional subtitle and a body.
 */
package app.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageInfoModel(
    val title: String,
    val subtitle: String?,
    val body: String,
) : Parcelable
