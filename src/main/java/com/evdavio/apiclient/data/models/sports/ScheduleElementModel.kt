package com.evdavio.apiclient.data.models.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One race of an event schedule: its [title] and [subtitle], the [uri] it opens, [active] for the running one. */
@Parcelize
data class ScheduleElementModel(
    val title: String?,
    val subtitle: String?,
    val uri: String?,
    val active: Boolean,
) : Parcelable
