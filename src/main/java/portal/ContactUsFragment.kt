package portal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.ResourceFlags
import app.ui.messages.CustomNotification
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import cta.CtaNavigator
import obrevo.factories.ObreVoViewModelFactory

/**
 * The contact-us part of a safer-gambling tool's screen: a link that injects the part (each tool names its
 * card and how it reaches its injector) and then hands the support entry to the navigator.
 */
abstract class ContactUsFragment : Fragment() {
    lateinit var viewModelFactory: ObreVoViewModelFactory
    lateinit var navigator: CtaNavigator
    lateinit var accountManager: AccountManagerProxy
    lateinit var customNotification: CustomNotification
    lateinit var supportInfo: ContactUsCta
    lateinit var configuration: ResourceFlags

    abstract fun getSaferGamblingCard(): SaferGamblingCard
    abstract fun navigateToContactUs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.safer_gambling_contact_us)
            setOnClickListener {
                navigateToContactUs()
                navigator.navigate(supportInfo)
            }
        }
}
