package com.evdavio.apiclient.data.models.sports

/** A row of an events list's group, carrying its [payload] (a [PayloadContainerModel] of outcomes, among others). */
class PayloadRowModel(val payload: Any? = null)
