/*
 * Declares the app-wide services a component can read through no-argument getters: bus, analytics
 * tracker, custom notification, account manager proxy, feature flag and Retrofit.
 */
package app.core.deps

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag

import app.ui.messages.CustomNotification

import retrofit2.Retrofit

import analytics.AnalyticsTracker

interface AppDependencies {
    fun getBus(): Bus
    fun getPreferences(): AnalyticsTracker
    fun getStorage(): CustomNotification
    fun getAccountManagerProxy(): AccountManagerProxy
    fun getFeatureFlag(): FeatureFlag
    fun getRetrofit(): Retrofit
}
