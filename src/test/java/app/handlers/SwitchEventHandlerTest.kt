package app.handlers

import androidx.appcompat.app.AppCompatActivity
import app.cards.CreditCard
import com.evdavio.bettingapp.R
import com.evdavio.feature.cashier.ui.views.fragments.ManagePaymentFragment
import com.evdavio.feature.cashier.ui.views.fragments.ManageUpdatePaymentFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SwitchEventHandlerTest {

    @Test
    fun aPickedCardOpensItsUpdateScreenWhichClosesOnItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val manage = ManagePaymentFragment()
        fragments.beginTransaction().add(android.R.id.content, manage).commitNow()
        val card = CreditCard()

        SwitchEventHandler(manage, 7).invoke(card)
        fragments.executePendingTransactions()
        val update = fragments.findFragmentById(R.id.manage_payment_container) as ManageUpdatePaymentFragment
        assertSame(card, update.requireArguments().getSerializable("CREDIT_CARD"))

        // The update screen's result reaches the listener registered before it opened: it closes.
        fragments.setFragmentResult("UpdatePaymentMethod", android.os.Bundle())
        fragments.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertNull(fragments.findFragmentById(R.id.manage_payment_container))
    }
}
