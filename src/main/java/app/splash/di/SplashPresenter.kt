/*
 * continueStartup is re-entered after every finished step and walks the steps from the top, with
 * flags skipping those already done, so the first pending step wins each time. The handshake runs
 * on a background thread and posts its result to the main looper, where all state and view calls
 * happen. refresh clears only the handshake and the offered update; the permission flags stay set,
 * so a retry does not ask for permissions again.
 */
package app.splash.di

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.env.Environment
import app.navigation.topnav.Session
import app.notifications.NotificationManager
import app.registration.RegistrationRouter
import app.sources.BalanceSource
import app.sources.SessionSource
import app.splash.domain.Config
import app.splash.domain.Region
import app.splash.domain.User
import app.time.Clock
import com.evdavio.commons.domain.state.AppState
import com.evdavio.commons.domain.state.Handshake
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.ratetheapp.domain.RateTheAppController
import com.evdavio.feature.splash.domain.usecases.GetDnsUseCase
import com.evdavio.feature.splash.domain.usecases.location.LocationUseCase
import di.content.AppUpdateManager
import logging.AppLogger
import splashview.SplashView
import java.util.concurrent.TimeUnit

/**
 * The start screen's steps: the server's handshake, then the update it offers (unless the user
 * put an optional one off lately), then the notification and location permissions, then the app.
 * Each step that waits on the user ends; the screen calls [continueStartup] when the user answered.
 */
class SplashPresenter(
    val accountManager: AccountManagerProxy,
    val environment: Environment,
    val config: Config,
    val dnsUseCase: GetDnsUseCase,
    val locationUseCase: LocationUseCase,
    val region: Region,
    val session: Session,
    val appState: AppState,
    val balanceSource: BalanceSource,
    val sessionSource: SessionSource,
    val rateTheAppController: RateTheAppController,
    val notificationManager: NotificationManager,
    val user: User,
    val registrationRouter: RegistrationRouter,
    val clock: Clock,
    val featureFlag: FeatureFlag,
) {
    /**
     * Must be set before continueStartup or refresh is called; otherwise the first view call
     * throws.
     */
    lateinit var view: SplashView

    /**
     * While null, no update URL is stored and remindedLately answers false, so an optional update
     * is always offered.
     */
    var updateManager: AppUpdateManager? = null

    private val mainThread = Handler(Looper.getMainLooper())
    private var handshakeDone = false
    /**
     * Stops a second handshake from starting while one is in flight, such as a retry tapped twice.
     */
    private var loading = false
    private var offeredUpdate: Handshake? = null
    private var notificationsAsked = false
    private var locationAsked = false
    private var viewTracked = false

    fun continueStartup() {
        if (!handshakeDone) {
            handshake()
            return
        }
        // The dialog returns on every call while an update is held, until refresh clears it or an
        // optional one counts as put off.
        val update = offeredUpdate
        if (update != null && (update.mandatory || !remindedLately(update))) {
            updateManager?.url = update.url
            view.showAppUpdateDialog(update, update.mandatory, isCompatible(update))
            return
        }
        // The flag is set before asking, so re-entry after the answer moves on whether or not
        // permission was granted.
        if (!notificationsAsked && notificationManager.isPermissionRequired()) {
            notificationsAsked = true
            view.requestNotificationPermission()
            return
        }
        if (!locationAsked && !locationUseCase.isPermissionGranted()) {
            locationAsked = true
            view.requestLocationPermission()
            return
        }
        // Reached only once the handshake, update, notification and location steps are all passed.
        view.trackPushNotificationsAllowed()
        appState.splashState.isLoading = false
        view.navigateToApp()
    }

    /** Starts over from the handshake (the retry button, a changed server). */
    fun refresh() {
        view.dismissErrorDialog()
        handshakeDone = false
        offeredUpdate = null
        continueStartup()
    }

    private fun handshake() {
        if (loading) return
        loading = true
        appState.splashState.isLoading = true
        // The splash view is tracked once per presenter, even across failed handshakes and
        // retries.
        if (!viewTracked) {
            viewTracked = true
            view.trackSplashView()
        }
        view.showLoadingState()
        Thread {
            // runCatching catches a HandshakeException and an IOException alike, as well as any
            // other throwable, and both failures go down the same failure path.
            val result = runCatching { config.fetchUpdate(appState.applicationId, appState.versionCode) }
            mainThread.post {
                loading = false
                result.onSuccess { update ->
                    handshakeDone = true
                    // Only a newer build counts: running 120, an offer of 121 is kept while 120 or
                    // no offer leaves nothing to show.
                    offeredUpdate = update?.takeIf { it.versionCode > appState.versionCode }
                    view.showContentState()
                    continueStartup()
                }.onFailure { error ->
                    AppLogger.error(error)
                    // handshakeDone stays false, so the next continueStartup or refresh starts the
                    // handshake again.
                    appState.splashState.isLoading = false
                    view.showErrorState()
                    // A status code exists only when the server answered and refused; an
                    // unreachable server shows the error state alone.
                    if (error is Config.HandshakeException) view.showStatusCode(error.code)
                }
            }
        }.start()
    }

    /** An optional update the user put off less than a day ago is not offered again yet. */
    private fun remindedLately(update: Handshake): Boolean {
        val preferences = updateManager?.preferences?.sharedPreferences ?: return false
        // The key carries the version code, so putting off one version does not hide a newer one;
        // a missing key reads 0, which means never put off.
        val putOffAt = preferences.getLong("APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/${update.versionCode}", 0L)
        // Put off at time t, a check three hours later is within the 86,400,000 ms window and
        // answers true; a check 25 hours later answers false.
        return putOffAt > 0 && clock.currentTimeMillis() - putOffAt < REMIND_LATER_PERIOD
    }

    /**
     * No minimum SDK counts as compatible; a minimum of 26 on an API 24 device is not.
     */
    private fun isCompatible(update: Handshake): Boolean =
        update.minSdkVersion.let { it == null || Build.VERSION.SDK_INT >= it }

    companion object {
        val REMIND_LATER_PERIOD = TimeUnit.DAYS.toMillis(1)
    }
}
