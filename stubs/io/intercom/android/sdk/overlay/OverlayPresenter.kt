// Stand-in for the Intercom SDK's overlay presenter (the messenger's launcher and notifications over the app's
// screens), which no registry serves at a version that fits. The real one restyles the overlay when the messenger's
// config changes; this stand-in shows nothing, so its config callback (b, the name the app's callback calls) only
// keeps the config.
package io.intercom.android.sdk.overlay

import io.intercom.android.sdk.identity.AppConfig

class OverlayPresenter {
    var appConfig: AppConfig? = null
        private set

    companion object {
        @JvmStatic
        fun b(presenter: OverlayPresenter, config: AppConfig) {
            presenter.appConfig = config
        }
    }
}
