/*
 * Starts AccountVerificationActivity against a local test server and launches the identity SDK's
 * activity through the screen's result launcher. It then feeds back a successful SDK result. The
 * launcher must report UploadSuccess, and the server must record one identity check holding the
 * account id, workflow execution id, success true and an empty error code.
 */
package app.ixrerex.launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import app.init.CtaTestApp
import appserver.AppServer
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.result.IxrerexResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class IxrerexResultCallbackTest {
    /**
     * Each test gets its own server, stopped after the test.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theSdksResultIsReportedToTheServerAndToTheScreen() {
        val activity = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        val results = mutableListOf<UploadResult>()
        // onResult is set before the launch so that no reported result is missed.
        activity.ixrerexLauncher.onResult = { results += it }

        activity.ixrerexLauncher.result.launch(Intent(activity, IxrerexActivity::class.java))
        // Robolectric records the launched intent, and replying to that same intent routes the
        // result back to the launcher's callback.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(IxrerexActivity.EXTRA_RESULT, IxrerexResult("acc-1", "wf-1", null)))
        // The report may finish asynchronously, so the test polls for up to five seconds, idling
        // the main looper between 10 ms sleeps.
        val deadline = System.currentTimeMillis() + 5_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one result, UploadSuccess, is expected, and single on the server's list likewise
        // rejects a duplicate check.
        assertEquals(listOf<UploadResult>(UploadResult.UploadSuccess), results)
        assertEquals(mapOf("accountId" to "acc-1", "workflowExecutionId" to "wf-1", "success" to true, "errorCode" to ""), server.identityChecks.single())
    }
}
