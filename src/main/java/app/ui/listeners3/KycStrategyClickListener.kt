/*
 * Submits the chosen KYC strategy through the verification presenter and then switches the
 * strategy's card into its closing-progress state. Because launch returns without waiting, the
 * progress view appears while the submit action may still be running.
 */
package app.ui.listeners3

import android.view.View
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.account.ui.presentation.views.custom.KYCCardLayout
import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2
import kotlinx.coroutines.launch
import coroutine.ScopeProvider
import presenters.factory.KycStrategySubmitAction

class KycStrategyClickListener(
    @JvmField val activity: AccountVerificationActivity,
    @JvmField val strategy: PushGatewayKYCStrategyV2,
    @JvmField val cardLayout: KYCCardLayout,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = activity.presenter
        val strategy = strategy
        val oneTimeAction = KycStrategySubmitAction(presenter, strategy, null)
        ScopeProvider.scopeOf(presenter).launch(block = oneTimeAction)

        cardLayout.showCloseProgressView()
    }
}
