package com.evdavio.apiclient.data.models.account

/** One address the finder suggests: its [address] line and its [desc]ription, each shown on a suggestion row. */
class AddressAdapterModel(val address: String? = null, val desc: String? = null)
