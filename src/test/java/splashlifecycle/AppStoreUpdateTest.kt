/*
 * Wires SplashLifecycleObserver and AppStoreChecker together by hand against Play's
 * FakeAppUpdateManager, then walks a flexible update through acceptance, download and a failed
 * install. Store install states reach the checker as its registered listener, and the checker
 * passes each event on to observer.onEvent. The continued counter records every call to
 * onContinue. It must stay at zero through the download and after the download completes, and
 * reach one only once the install fails.
 */
package splashlifecycle

import android.os.Looper
import androidx.activity.ComponentActivity
import appupdate.AppStoreEvent
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import di.content.AppStoreChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash's app-store update, wired as SplashActivity wires it, against Play's fake store. */
@RunWith(RobolectricTestRunner::class)
class AppStoreUpdateTest {

    @Test
    fun aDownloadedUpdateIsCompletedAndOnlyAFailedInstallLetsStartupGoOn() {
        // A flexible update the store already runs: its install states reach the registered checker.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // In Play's fake, 42 is the available version code and FLEXIBLE the update type that it
        // will report.
        val store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(42, AppUpdateType.FLEXIBLE) }
        var continued = 0
        val observer = SplashLifecycleObserver()
        val checker = AppStoreChecker(activity)
        observer.onContinue = { continued++ }
        observer.appStore = checker
        // The listener, the store registration and updateManager are all set before
        // observer.onStart, so the checker is fully wired when the observer starts.
        checker.listener = { event: AppStoreEvent -> observer.onEvent(event) }
        store.registerListener(checker)
        checker.updateManager = store
        observer.onStart(activity)

        store.appUpdateInfo.addOnSuccessListener {
            // The fake only accepts userAcceptsUpdate after an update flow has been started; 7 is
            // the request code passed with it.
            store.startUpdateFlowForResult(it, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 7)
        }
        // Idling the main looper delivers the appUpdateInfo success listener, so the flow has
        // started before the user accepts.
        shadowOf(Looper.getMainLooper()).idle()

        store.userAcceptsUpdate()
        store.downloadStarts()
        assertEquals(0, continued)
        store.downloadCompletes()
        // The fake shows its install splash screen only after completeUpdate, so this proves the
        // completed download was installed without startup going on.
        assertTrue(store.isInstallSplashScreenVisible)
        assertEquals(0, continued)

        store.installFails()
        assertEquals(1, continued)
    }
}
