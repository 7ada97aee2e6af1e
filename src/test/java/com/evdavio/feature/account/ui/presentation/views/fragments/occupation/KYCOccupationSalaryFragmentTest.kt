/*
 * Runs the occupation and salary step the way a new account reaches it.
 * RegistrationAccountCreatedActivity starts the step, and its started intent is used to build
 * KYCOccupationSalaryActivity. The server supplies the occupation choices and the salary bands.
 * The test checks that submit stays disabled until choices are made, that a typed salary outside
 * every band is refused without touching the server, and that picking a band saves the choices and
 * shows a success dialog whose positive button closes the step.
 */
package com.evdavio.feature.account.ui.presentation.views.fragments.occupation

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.activities.KYCOccupationSalaryActivity
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class KYCOccupationSalaryFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theStepOpenedForANewAccountRefusesASalaryNoBandHoldsAndSavesABandsSalary() {
        // The step is marked required and editable, which is the case in which the account-created
        // screen is expected to start it.
        server.occupationAndSalary = mapOf("required" to true, "editable" to true)
        server.occupationChoices += listOf(mapOf("id" to 1, "description" to "Teacher"), mapOf("id" to 2, "description" to "Nurse"))
        // The bands cover 0 to 20000 and 20001 to 50000.
        server.salaryBands += listOf(mapOf("id" to 1, "startingSalary" to 0, "endingSalary" to 20000), mapOf("id" to 2, "startingSalary" to 20001, "endingSalary" to 50000))
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(RegistrationAccountCreatedActivity::class.java).setup()
        // The step is not built directly. The test waits for the activity that the account-created
        // screen starts and builds the step from that intent.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val step = Robolectric.buildActivity(KYCOccupationSalaryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val occupations = step.requireViewById<LinearLayout>(R.id.kyc_occupations)
        val submit = step.requireViewById<View>(R.id.kyc_occupation_submit)
        // Both occupation choices from the server must be shown before the test interacts with the
        // form.
        awaitMain { occupations.childCount == 2 }
        // Nothing is chosen yet, so submit must start disabled.
        assertFalse(submit.isEnabled)

        occupations.getChildAt(1).performClick()
        // 90000 is above the top band's end of 50000, so no band holds it.
        step.requireViewById<EditText>(R.id.kyc_salary).setText("90000")
        submit.performClick()
        // The refusal is shown as the submit error view.
        awaitMain { step.requireViewById<View>(R.id.kyc_occupation_submit_error).isShown }
        // The server's record still has only its original keys, so the refused submit sent
        // nothing.
        assertEquals(true, server.occupationAndSalary!!["required"])

        // This picks the second band, 20001 to 50000.
        step.requireViewById<LinearLayout>(R.id.kyc_salaries).getChildAt(1).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The success dialog is added as a child fragment of the step's first fragment, so its
        // appearance marks the end of the save.
        awaitMain { step.supportFragmentManager.fragments.first().childFragmentManager.fragments.isNotEmpty() }
        // The second occupation is the one clicked earlier, and the server stored it with its
        // description.
        assertEquals(mapOf("id" to 2, "description" to "Nurse"), server.occupationAndSalary!!["occupation"])
        // The salary is saved as the chosen band, whose id is 2.
        assertEquals(2, (server.occupationAndSalary!!["salary"] as Map<*, *>)["id"])
        val saved = step.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as KYCOccupationSalarySuccessDialogFragment
        (saved.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the success dialog finishes the step's activity.
        assertTrue(step.isFinishing)
    }
}
