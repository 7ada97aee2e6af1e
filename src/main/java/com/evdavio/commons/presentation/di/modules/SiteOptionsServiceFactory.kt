/*
 * Builds a new TopNavProvider on each get call. It takes Retrofit and an OddConverter from their
 * holders, has Retrofit generate a SiteOptionsApiService, wraps that service in a
 * SiteOptionsRepository and pairs the repository with the converter.
 */
package com.evdavio.commons.presentation.di.modules

import com.evdavio.apiclient.data.services.common.SiteOptionsApiService
import com.evdavio.feature.oddconverter.domain.OddConverter
import app.di.providers2.GeneralHelpers
import app.di4.Factory
import retrofit2.Retrofit
import siteoptions.TopNavProvider
import siteoptionsdata.SiteOptionsRepository
import app.splash.module.SplashModule.OddConverterHolder
import app.splash.module.SplashModule.RetrofitHolder

class SiteOptionsServiceFactory(
    val factoryHelpers: GeneralHelpers,
    val retrofitModule: RetrofitHolder,
    val oddConverterHolder: OddConverterHolder,
) : Factory<TopNavProvider> {
    override fun get(): TopNavProvider {
        val retrofit: Retrofit = retrofitModule.get()
        val oddConverter: OddConverter = oddConverterHolder.get()
        // retrofit.create returns a proxy that implements the interface from its annotations;
        // nothing is cached here, so every get builds a fresh service.
        val apiService: SiteOptionsApiService =
            retrofit.create(SiteOptionsApiService::class.java)

        return TopNavProvider(SiteOptionsRepository(apiService), oddConverter)
    }
}
