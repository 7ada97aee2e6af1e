/*
 * Drives two parts of the time-out screen directly. A TimeOutFragmentModel is fed events through a
 * SwitchingActionHandler, and a SecondaryClickListener is bound to a shown ConfirmationDialog.
 * Both tests take the shared timeOutContent from the server. Only the dialog test registers
 * TimeOutComponent and hosts the fragment in an activity.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.pelladex.ui.SecondaryClickListener
import app.portal.SwitchingActionHandler
import appserver.AppServer
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutFragmentModel
import components.ComponentRegistry
import limits.LimitsComponentProvider
import obrevo.di.TimeOutComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.awaitMain
import testsupport.timeOutContent

@RunWith(RobolectricTestRunner::class)
@Config(application = TimeOutTestApp::class)
class TimeOutOptionsTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun anOptionPickedByTitleSelectsThatPeriod() {
        server.timeoutContent = timeOutContent
        val model = TimeOutFragmentModel()
        // Init starts the content load; period selection only shows once it completes.
        model.handleEvent(TimeOutEvent.Init)
        awaitMain { model.uiState.value.showPeriodSelection }

        // The handler, given the model's event handler and 2, is invoked with an option's title
        // and is expected to select that period.
        SwitchingActionHandler(model::handleEvent, 2).invoke("1 week")
        assertEquals("1 week", model.uiState.value.selectedPeriod.label)
        // The description follows the chosen period.
        assertEquals("Back in a week", model.uiState.value.description)
    }

    @Test
    fun theConfirmationDialogsCloseClickDismissesIt() {
        server.timeoutContent = timeOutContent
        val app = RuntimeEnvironment.getApplication() as TimeOutTestApp
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<TimeOutComponent>())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TimeOutFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val dialog = TimeOutFragment.ConfirmationDialog()
        // Shown in the fragment's child manager, so that is where the dismissal is checked.
        dialog.show(fragment.childFragmentManager, null)
        awaitMain { dialog.view != null }

        // Clicked with a new View that is not part of the dialog; the dialog is still expected to
        // close.
        SecondaryClickListener(dialog, 4).onClick(View(activity))
        awaitMain { fragment.childFragmentManager.fragments.none { it is TimeOutFragment.ConfirmationDialog } }
        // Either mid-removal or already detached counts as dismissed.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
