/*
 * Returns either a contact-us CTA handler or the app's version name, chosen by kind, so the result
 * type is Any? to cover both. For the version, the provider must yield an Android Context.
 */
package app.di10

import android.content.Context
import android.content.pm.PackageManager
import app.di4.Factory
import app.di4.Provider2
import dagger.internal.Preconditions
import contactus.cta.ContactUsCtaHandler
import org.koin.core.component.KoinComponent
import navigation.ContactUsNavigation

class NavigationVersionFactory(
    koinAware: KoinComponent,
    val provider: Provider2<*>,
    val kind: Int
) : Factory<Any?> {

    override fun get(): Any? {
        return when (kind) {
            0 -> ContactUsCtaHandler(provider.get() as ContactUsNavigation)
            else -> {
                val context = provider.get() as Context
                // Used as the version name when the package lookup fails
                var version: String? = "6.44.2.17333175"
                // Looks up package info for the app's own package name with flags 0. On
                // NameNotFoundException the catch block is empty, so the preset version stays.
                try {
                    version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                }
                Preconditions.checkNotNullFromProvides(version!!)
                version
            }
        }
    }
}
