package portal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.enums.SaferGamblingCard

/**
 * The contact-us part of a safer-gambling tool's screen: a link that injects the part (each tool names its
 * card and how it reaches its injector) and then hands the support entry to the navigator.
 */
abstract class ContactUsFragment : PortalFragment() {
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
