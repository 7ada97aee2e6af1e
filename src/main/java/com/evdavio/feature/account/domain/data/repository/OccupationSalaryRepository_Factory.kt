package com.evdavio.feature.account.domain.data.repository

import app.di4.Factory
import com.evdavio.apiclient.data.services.account.AccountApiService
import javax.inject.Provider

/** Builds an [OccupationSalaryRepository] over the account service [apiProvider] yields, anew on each get(). */
class OccupationSalaryRepository_Factory(private val apiProvider: Provider<*>) : Factory<OccupationSalaryRepository> {
    override fun get(): OccupationSalaryRepository = OccupationSalaryRepository(apiProvider.get() as AccountApiService)

    companion object {
        @JvmStatic
        fun create(apiProvider: Provider<*>) = OccupationSalaryRepository_Factory(apiProvider)
    }
}
