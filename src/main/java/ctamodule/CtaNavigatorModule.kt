package ctamodule

import android.app.Application
import org.koin.core.component.KoinComponent

/**
 * The navigation module of the app's DI: the CTA navigator it hands out is Koin's single, and
 * [application] is the context that navigation starts activities from.
 */
class CtaNavigatorModule(val application: Application) : KoinComponent
