/*
 * Builds one of seven objects per get() call, chosen by the kind code, casting the generic module
 * and provider fields to whatever each branch needs. Kinds 0, 1, 3 and 4 read only the provider,
 * while kinds 2, 5 and the fallback also need the module.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import jalvedor.action.ValueProvider
import app.di10.KoinProvider

import accountstate.AccountStateHandler
import appcontext.ContextComponent
import appnav.ActivityStateHandler
import busevents.BusEventRelay
import coredi.CoreComponent
import eventlevel.EventLevelFetchUseCase
import events.EventDispatcher
import search.SearchDataSource
import storage.LocalStorage as LocalStore

import com.evdavio.apiclient.data.services.account.TranslationApiService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.bus.Bus
import com.evdavio.feature.search.domain.api.SearchApiService

import android.content.Context
import android.location.LocationManager

import javax.inject.Provider

import retrofit2.Retrofit

class ManagerFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any {
        // Kind 6 and any other unlisted code fall through to the BusEventRelay branch.
        return when (kind) {
            0 -> EventLevelFetchUseCase(provider.get() as com.evdavio.apiclient.data.services.inplay.EventLevelApiService)
            1 -> {
                // Retrofit.create builds the TranslationApiService implementation, which goes
                // through ValueProvider.checkProvidesReturn before being returned.
                val service = ((provider as CoreComponent.RetrofitProvider).get() as Retrofit).create(TranslationApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            2 -> {
                val state = provider.get() as AppState
                // The handler gets the application context, the main activity's class name as a
                // string and the current app state.
                ActivityStateHandler(((module as KoinProvider).applicationContext),
                    MainActivity::class.java.name,
                    state)
            }
            3 -> SearchDataSource((provider.get() as SearchApiService))
            // "location" is the system service name for LocationManager, hence the cast.
            4 -> (((provider as ContextComponent.ContextProvider).get() as Context).getSystemService("location") as LocationManager)
            5 -> AccountStateHandler((module as CoreComponent.AccountManagerSource).component.accountManagerProxy(), (provider as Provider2<*>).get() as LocalStore)
            else -> BusEventRelay((module as Provider2<*>).get() as Bus, (provider as Provider2<*>).get() as EventDispatcher)
        }
    }
}
