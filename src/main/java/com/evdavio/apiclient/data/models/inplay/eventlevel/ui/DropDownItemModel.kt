package com.evdavio.apiclient.data.models.inplay.eventlevel.ui

/** One option of a coupon's dropdown: its [key], the [title] shown, and whether it is the picked one. */
data class DropDownItemModel(
    val key: String,
    val title: String,
    val isSelected: Boolean,
)
