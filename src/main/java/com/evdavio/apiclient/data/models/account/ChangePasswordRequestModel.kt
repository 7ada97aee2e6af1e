package com.evdavio.apiclient.data.models.account

/** Changes the customer's password from [oldPassword] to [newPassword]. */
class ChangePasswordRequestModel(val newPassword: String, val oldPassword: String)
