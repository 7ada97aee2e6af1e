package com.evdavio.apiclient.data.models.account

/** The address finder's answer to a search: the addresses found (null when the server sends none). */
class AddressFinderModel(val addressesArrayList: List<AddressAdapterModel>? = null)
