/*
 * Only declares the operations a presenter may call; it holds no state and sets no call order, so
 * each implementing screen decides what it shows, asks for or tracks.
 */
package splashview

import com.evdavio.commons.domain.state.Handshake

/**
 * What the splash presenter asks of its screen.
 */
interface SplashView {
    fun requestNotificationPermission()
    fun trackPushNotificationsAllowed()
    fun requestLocationPermission()
    fun showErrorState()
    fun showLoadingState()
    fun showContentState()
    fun showAppUpdateDialog(model: Handshake, isMandatoryUpdate: Boolean, isCompatible: Boolean)
    fun hideAppUpdateDialog()
    fun showStatusCode(code: Int)
    fun dismissErrorDialog()
    fun navigateToApp()
    fun trackSplashView()
}
