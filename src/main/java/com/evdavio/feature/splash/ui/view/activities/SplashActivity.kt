/*
 * Runs the startup screen. The system splash stays up while splashVisible is true, and a presenter
 * picks what to show by calling back into the view methods here. onCreate injects dependencies and
 * gives the presenter an update manager that holds a weak reference to this activity and a
 * download-complete receiver. When a feature flag is on, onCreate also asks the Play update
 * service for update info through an AppStoreChecker, whose events reach a lifecycle observer that
 * can call presenter.continueStartup. The permission launchers, the update dialog callbacks and
 * onUpdateDeferred all end by resuming or refreshing the presenter's startup flow.
 */
package com.evdavio.feature.splash.ui.view.activities

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import di.content.AppStoreChecker
import appupdate.AppStoreEvent
import di.content.AppUpdateManager
import com.airbnb.lottie.LottieAnimationView
import com.evdavio.commons.domain.state.Handshake
import com.evdavio.commons.presentation.views.activities.BaseActivity
import com.evdavio.core.api.Config
import com.evdavio.feature.flags.FeatureFlag
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import analytics.AnalyticsHolder
import common.AppUtils
import locator.ServiceLocator
import viewutils.hide
import viewutils.show
import logging.AppLogger
import mocks.MockBinder
import navigation.AppNavigator
import permissions.PermissionUtils
import prefs.PrefsStore
import splashdi.SplashComponent
import splashlifecycle.SplashLifecycleObserver
import app.splash.di.SplashPresenter
import splashview.SplashView
import app.analytics.AnalyticsTracker
import updatedialog.AppUpdateFragment
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashView, AppUpdateFragment.AppUpdateListener {

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var dataTrack: AnalyticsTracker

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Stays uninitialized until showAppUpdateDialog runs, which is why hideAppUpdateDialog and
     * onUpdateDeferred check isInitialized before touching it.
     */
    lateinit var appUpdateFragment: AppUpdateFragment
    /**
     * True from onSaveInstanceState until the next onStart. While it is true, showAppUpdateDialog
     * does not show the dialog, because showing a fragment after state is saved makes the
     * FragmentManager throw.
     */
    private var stateSaved = false

    private val lifecycleObserver = SplashLifecycleObserver()

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val appServerButton by lazy { findViewById<TextView>(R.id.appServerButton) }

    private val loadingAnimation by lazy {
        findViewById<LottieAnimationView>(R.id.splash_loading_project_animation)
    }

    private val titleText by lazy { findViewById<TextView>(R.id.splash_screen_title) }

    private val logoImage by lazy { findViewById<ImageView>(R.id.splash_screen_image) }

    private val subtitleText by lazy { findViewById<TextView>(R.id.splash_loading_title) }

    private val messageText by lazy { findViewById<TextView>(R.id.splash_loading_message) }

    private val footerText by lazy { findViewById<TextView>(R.id.splash_loading_footer) }

    /**
     * Typed as nullable and read only through safe calls, so a layout without this view does not
     * crash the delayed reveal.
     */
    private val progressBar by lazy<ProgressBar?> { findViewById(R.id.splash_progress_bar) }

    private val overlayView by lazy { findViewById<View>(R.id.splash_opacity_overlay) }

    private val retryButton by lazy { findViewById<TextView>(R.id.splash_retry_again_button) }

    private val actionButton: TextView by lazy {
        findViewById<TextView>(R.id.splash_action_button)
    }

    private val versionText by lazy { findViewById<TextView>(R.id.splash_loading_version) }

    private val updateButton by lazy { findViewById<TextView>(R.id.splash_new_update_button) }

    private val detailText by lazy { findViewById<TextView>(R.id.splash_loading_detail) }

    private val hintText by lazy { findViewById<TextView>(R.id.splash_loading_hint) }

    private val footnoteText by lazy { findViewById<TextView>(R.id.splash_loading_footnote) }

    /**
     * Read by the splash screen's keep-on-screen condition. showErrorState, showLoadingState,
     * showAppUpdateDialog and onDestroy set it to false, which lets the system splash go away.
     */
    private var splashVisible = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 101 returning result 102 triggers this. It then restarts the app with
        // an intent for this same activity.
        if (requestCode == 101 && resultCode == 102) {
            val intent = Intent(this, SplashActivity::class.java)
            restartApplication(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the AndroidX splash API to take
        // over the launch window.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { splashVisible }
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields. It must come before appUpdateManager is used on the next line.
        ServiceLocator.get(SplashComponent::class.java).inject(this)
        appUpdateManager.apply {
            this.activity = WeakReference(this@SplashActivity)
            this.preferences = PrefsStore(applicationContext)
            // Listens for DownloadManager completion broadcasts while this activity is alive.
            // onDestroy unregisters the same receiver.
            this.activity.get()!!.registerReceiver(this.receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED)
        }
        presenter.updateManager = appUpdateManager
        // Checks the brought-to-front bit with a bitwise AND, so any nonzero result means the bit
        // is set. In that case the activity finishes before any layout is set or presenter is
        // attached.
        if (this.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        presenter.view = this
        // Reveals the progress bar after 5000 ms, whatever state the screen is in by then.
        progressBar?.postDelayed({
            progressBar?.visibility = View.VISIBLE
        }, 5000)

        retryButton.setOnClickListener {
            presenter.refresh()
        }

        setupAppServerButton(appServerButton)

        val appStoreChecker = AppStoreChecker(this).also {
            MockBinder.bind(it, "com.evdavio.feature.splash.ui.AppStoreMock")
        }
        // The observer receives this callback and the checker. Every AppStoreEvent goes through
        // listener to lifecycleObserver.onEvent, which decides when to continue startup.
        val callback = { presenter.continueStartup() }
        lifecycleObserver.apply {
            this@SplashActivity.lifecycle.addObserver(this)
            onContinue = callback
            appStore = appStoreChecker
        }

        val listener: (AppStoreEvent) -> Unit = { event ->
            lifecycleObserver.onEvent(event)
        }

        val isSupport = FeatureFlag.getInstance().isEnabled("AD_6570_IN_APP_UPDATE_APP_STORE")
        // With the flag off, the observer gets NotAvailable right away and the Play update service
        // is never queried.
        if (!isSupport) {
            listener(AppStoreEvent.NotAvailable)
        } else {
            appStoreChecker.listener = listener
            val updateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfo = updateManager.appUpdateInfo
            // A successful update-info lookup goes to onUpdateAvailable, and a failed one goes to
            // onAppUpdateGetError.
            appUpdateInfo.addOnSuccessListener(appStoreChecker::onUpdateAvailable)
            updateManager.appUpdateInfo
                .addOnFailureListener { appStoreChecker.onAppUpdateGetError() }

            // Registers the checker for install-state updates and keeps the Play manager on the
            // checker for later use.
            updateManager.registerListener(appStoreChecker)

            appStoreChecker.updateManager = updateManager
        }
    }

    /**
     * Registered during construction because activity result launchers must exist before the
     * activity starts. Startup continues whether or not the permission is granted.
     */
    private var notificationPermissionLauncher: ActivityResultLauncher<String>? =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()) {
            presenter.continueStartup()
        }

    override fun requestNotificationPermission() {
        notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun trackPushNotificationsAllowed() {
        // Logs the current enabled state as the string "true" or "false".
        val preCondition = NotificationManagerCompat.from(this).areNotificationsEnabled()
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "push_notifications_allowed",
            bundleOf("allowed" to preCondition.toString()))
    }

    override fun requestLocationPermission() {
        // Uses the multi-permission launcher even for a single permission. Its callback, like the
        // notification one, calls continueStartup whatever the outcome.
        permissionLauncher?.launch(arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun showErrorState() {
        splashVisible = false
        logoImage.show()
        overlayView.hide()
        titleText.setText(R.string.splash_action_error)
        titleText.show()
        updateButton.setText(R.string.splash_action_retry)
        updateButton.show()
        retryButton.show()
        loadingAnimation.hide()
    }

    override fun showLoadingState() {
        // Lottie's repeatCount is set after playAnimation starts, and INFINITE makes the loading
        // animation loop until another state hides it.
        splashVisible = false
        titleText.setText(R.string.splash_loading_service_in_progress)
        titleText.show()
        updateButton.setText(R.string.splash_status_checking_update)
        updateButton.show()
        logoImage.hide()
        overlayView.hide()
        retryButton.hide()
        loadingAnimation.show()
        loadingAnimation.setAnimation("splash/loading.json")
        loadingAnimation.playAnimation()
        loadingAnimation.repeatCount = ValueAnimator.INFINITE
    }

    override fun showContentState() {
        logoImage.hide()
        overlayView.show()
        titleText.hide()
        updateButton.hide()
        retryButton.hide()
    }

    /**
     * Builds the dialog's arguments from the handshake model. A mandatory update makes the dialog
     * non-cancelable, so it cannot be dismissed by back press or an outside tap.
     */
    override fun showAppUpdateDialog(
        model: Handshake, isMandatoryUpdate: Boolean, isCompatible: Boolean) {
        splashVisible = false
        if (!stateSaved) {
            appUpdateFragment = AppUpdateFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_TITLE", model.title)
                    putString("ARG_ADDITIONAL_MESSAGE", model.text)
                    putString("ARG_BUTTON_LABEL", model.buttonLabel)
                    putString("ARG_APP_UPDATE_URL", model.url)
                    putInt("ARG_VERSION_CODE", model.versionCode)
                    putBoolean("APP_COMPATIBLE_WITH_DEVICE_SDK", isCompatible)
                    putBoolean("ARG_MANDATORY_UPDATE", isMandatoryUpdate)
                }
            }
            appUpdateFragment.isCancelable = !isMandatoryUpdate
            appUpdateFragment.show(supportFragmentManager, "mAppUpdateFragment")
        }
    }

    override fun hideAppUpdateDialog() {
        // Keeps the dialog on screen but disables its action and makes the action view invisible.
        if (::appUpdateFragment.isInitialized) {
            appUpdateFragment.apply {
                isActionEnabled = false
                actionView?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onUpdateDeferred() {
        if (::appUpdateFragment.isInitialized) {
            appUpdateFragment.dismiss()
        }
        val splashPresenter = presenter
        // Records the deferral time under a key that ends in the current version code. For
        // example, versionCode 120 writes to "APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/120". It
        // is skipped when the presenter has no update manager.
        splashPresenter.updateManager?.let { manager ->
            val versionCode = splashPresenter.appState.versionCode
            manager.preferences.putLong(
                System.currentTimeMillis(),
                "APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/$versionCode")
        }
        splashPresenter.continueStartup()
    }

    override fun showStatusCode(code: Int) {
        // Wrapped in runOnUiThread so the presenter can report a status code from any thread.
        runOnUiThread {
            detailText.text = code.toString()
            detailText.show()
        }
    }

    override fun dismissErrorDialog() {
        AppUtils.dismissDialog()
    }

    override fun navigateToApp() {
        // Passes the launch intent's data URI, which may be null, to the navigator. It then
        // finishes so the splash does not stay in the back stack.
        val uri = intent.data
        appNavigator.navigate(uri)
        finish()
    }

    override fun onUpdateDenied() {
        runOnUiThread {
            presenter.refresh()
        }
    }

    /**
     * Does not call super, so the activity is not rebuilt. Instead it logs a config_change event
     * with the API base URI, re-injects dependencies, reattaches this view and refreshes the
     * presenter.
     */
    override fun recreate() {
        val domain: String = Config.apiBaseUri.toString()
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "config_change",
            bundleOf("domain" to domain))
        ServiceLocator.get(SplashComponent::class.java).inject(this)
        presenter.view = this
        presenter.refresh()
    }

    override fun trackSplashView() {
        dataTrack.track()
    }

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) {
        presenter.continueStartup()
    }

    override fun startUpdateDownload() {
        presenter.updateManager?.apply {
            // Only URLs ending in ".apk" are downloaded here. Any other URL, such as a store page,
            // opens in whatever app handles ACTION_VIEW.
            if (url.endsWith(".apk")) {
                val file = File(
                    activity.get()!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    fileName)
                // An APK already saved under the app's external Downloads directory with the
                // manager's fileName is installed without downloading again.
                if (file.exists()) {
                    install(file)
                } else {
                    // At API 28 (P) and below, downloading needs WRITE_EXTERNAL_STORAGE. If it is
                    // missing, the request uses code 2, which onRequestPermissionsResult handles
                    // by starting the download once it is granted.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        val permissionStatus = PermissionUtils.checkSelfPermission(
                            activity.get()!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                            download()
                        } else {
                            ActivityCompat.requestPermissions(
                                activity.get()!!,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                2)
                        }
                    } else {
                        download()
                    }
                }
            } else {
                activity.get()!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val splashPresenter = presenter
        // Request code 2 is the write external storage request made before downloading an update
        if (requestCode == 2) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            // A denial disables the update dialog's action rather than closing the dialog.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                splashPresenter.view.hideAppUpdateDialog()
            } else {
                AppLogger.log("The user granted the write external permission!")
                splashPresenter.updateManager?.download()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

    override fun onStop() {
        AppLogger.log("Splash.onStop")
        // Marks the splash as no longer loading whenever the activity leaves the foreground.
        presenter.appState.splashState.isLoading = false
        super.onStop()
    }

    override fun onDestroy() {
        AppLogger.log("Splash.onDestroy")
        splashVisible = false
        permissionLauncher = null
        // Unregisters the notification launcher explicitly. Both launcher fields are then set to
        // null so their callbacks no longer reach the presenter after destruction.
        notificationPermissionLauncher?.unregister()
        notificationPermissionLauncher = null
        try {
            presenter.updateManager?.apply {
                activity.get()!!.unregisterReceiver(this.receiver)
            }
        } catch (e: IllegalArgumentException) {
            AppLogger.error(e)
            AppUtils.log("Error unregistering receiver for Activity", e)
        }
        super.onDestroy()
    }
}
