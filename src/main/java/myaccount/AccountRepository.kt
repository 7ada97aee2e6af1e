package myaccount

import com.evdavio.feature.account.myaccount.domain.api.MyAccountApi

/** The my-account feature's data, read through its [api]. */
class AccountRepository(val api: MyAccountApi)
