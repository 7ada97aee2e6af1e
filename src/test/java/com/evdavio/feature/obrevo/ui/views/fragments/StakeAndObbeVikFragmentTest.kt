package com.evdavio.feature.obrevo.ui.views.fragments

import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.*
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StakeAndObbeVikFragmentTest {
    private val sent = mutableListOf<SetLimitsRequest>()
    private val limits = LimitsResponse(
        listOf(
            Category("DEPOSIT", "Deposit", listOf(Period("DAY", "per day", 5.0, 100.0, true, null, "Minimum %{value}", null, null)), emptyList()),
            Category("STAKE", "Stake", listOf(Period("WEEK", "per week", 1.0, 50.0, true, null, null, null, null)), emptyList()),
        ),
        LimitTexts("Limits", "Set a limit", "", "Amount", "%{value}", ""),
        "GBP",
    )
    private val interactor = object : StakeAndObbeVikInteractor {
        override fun getLimits(refresh: Boolean) = Single.just(limits)
        override fun setLimits(request: SetLimitsRequest) = Single.just(SaveResponse(false, "Try later")).also { sent += request }
        override fun removeLimits(request: RemoveLimitsRequest) = Single.just(SaveResponse(true, null))
    }

    @Before fun ioOnCaller() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    @After fun reset() = RxJavaPlugins.reset()

    @Test
    fun aLimitIsCheckedAgainstItsPeriodAndSentOnConfirmation() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = StakeAndObbeVikFragment().apply {
            viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    StakeAndObbeVikViewModel().also { it.interactor = interactor } as T
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val content = fragment.binding.limitsContent
        assertEquals(2, fragment.binding.snlLimitsCategories.childCount)

        (content.snlLimitsPeriods.getChildAt(0) as RadioButton).isChecked = true
        content.snlLimitsAmount.setText("3")
        ShadowLooper.idleMainLooper()
        assertEquals("Minimum GBP 5", content.snlLimitsError.text.toString())
        assertFalse(content.snlLimitsConfirm.isEnabled)

        content.snlLimitsAmount.setText("20")
        ShadowLooper.idleMainLooper()
        assertTrue(content.snlLimitsConfirm.isEnabled)
        assertEquals("DEPOSIT", fragment.getSelectedLimitType())
        content.snlLimitsConfirm.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = fragment.childFragmentManager.findFragmentByTag("LIMIT_CONFIRMATION_DIALOG") as StakeAndObbeVikFragment.ConfirmLimitsDialog
        dialog.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(SetLimitsRequest("DEPOSIT", "DAY", 20.0)), sent)
    }
}
