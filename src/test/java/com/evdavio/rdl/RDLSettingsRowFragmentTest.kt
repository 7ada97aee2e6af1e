package com.evdavio.rdl

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.messages.AndroidMessenger
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import cta.CtaNavigator
import cta.CtaProcessor
import ctamodel.Cta
import form.RDLSettingsRowViewModel
import java.lang.ref.WeakReference
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RDLSettingsRowFragmentTest {

    @Test
    fun theRowForwardsItsRequestsAndItsDialogShowsTheFormAndCloses() {
        val opened = mutableListOf<Cta>()
        val navigator = CtaNavigator().apply {
            setProcessor(object : CtaProcessor {
                override val ctaClass = SaferGamblingCta::class
                override fun process(cta: Cta) { opened += cta }
            })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the limits module registers it at start.
        ServiceLocator.register(listOf(RememberKeys(navigator, AndroidMessenger(WeakReference(activity)))))
        val fragment = RDLSettingsRowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val cta = SaferGamblingCta.OpenCard(SaferGamblingCard.DepositLimits, "Deposit limits", true)
        ViewModelProvider(fragment)[RDLSettingsRowViewModel::class.java].dialogRequests
            .setValue(RDLSettingsRowViewModel.NavigateSettingsState(cta))
        assertEquals(listOf<Cta>(cta), opened)

        val rdl = ViewModelProvider(fragment)[RdlViewModel::class.java]
        rdl.dialog.openRequests.setValue(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG") as RDLSettingsRowFragment.SettingsDialogFragment
        rdl.primaryText.value = "Set your deposit limit"
        assertEquals("Set your deposit limit", dialog.binding.primaryText.text.toString())
        // The shimmer gives way to the form once the form is laid out.
        assertEquals(View.GONE, dialog.binding.shimmer.root.visibility)
        assertEquals(View.VISIBLE, dialog.binding.rdlForm.root.visibility)

        dialog.binding.rdlDialogCloseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.childFragmentManager.findFragmentByTag("RDL_DIALOG"))
    }
}
