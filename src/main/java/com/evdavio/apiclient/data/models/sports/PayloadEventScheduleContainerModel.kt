package com.evdavio.apiclient.data.models.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A race card's event schedule as the payload carries it; passed to the greyhound race-card header as an argument. */
@Parcelize
data class PayloadEventScheduleContainerModel<T>(val payload: @RawValue T?) : Parcelable
