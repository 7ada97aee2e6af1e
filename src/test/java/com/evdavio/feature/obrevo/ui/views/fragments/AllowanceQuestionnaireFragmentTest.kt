/*
 * Checks that AllowanceQuestionnaireFragment and its success dialog take their notification and
 * navigator from the app component that the limits module's AllowanceQuestionnaireInjector wraps.
 * Both are attached to a plain activity, and their fields are compared with the injector's
 * instances by identity.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import androidx.appcompat.app.AppCompatActivity
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import com.evdavio.feature.obrevo.ui.views.dialog.AllowanceQuestionnaireSuccessDialogFragment
import components.ComponentRegistry
import limits.LimitsComponentProvider
import locator.ServiceLocator
import obrevo.di.AllowanceQuestionnaireInjector
import obrevo.di.AllowanceQuestionnaireInjector2
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class AllowanceQuestionnaireFragmentTest {

    /**
     * Clears the global Koin context that starting the test app sets up, so the next test can
     * start its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theQuestionnaireAndItsSuccessDialogGetTheirPartsFromTheLimitsModulesInjector() {
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // As the limits module registers it at start.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<AllowanceQuestionnaireInjector>())
        // A plain AppCompatActivity is enough to host both fragments.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = AllowanceQuestionnaireFragment()
        val dialog = AllowanceQuestionnaireSuccessDialogFragment()
        // commitNow attaches the screen at once, so it is injected before the dialog is shown.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        dialog.show(activity.supportFragmentManager, null)
        // show only queues the dialog's transaction, and this runs it so the dialog is attached
        // before its fields are read.
        activity.supportFragmentManager.executePendingTransactions()

        // The locator's entry is cast to AllowanceQuestionnaireInjector2 to reach the component
        // that holds appComponent.
        val appComponent = (ServiceLocator.get<AllowanceQuestionnaireInjector>() as AllowanceQuestionnaireInjector2).component.appComponent
        assertSame(appComponent.customNotification(), screen.customNotification)
        assertSame(appComponent.navigator(), dialog.navigator)
    }
}
