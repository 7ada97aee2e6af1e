package portal

import androidx.fragment.app.Fragment
import com.evdavio.core.navigation.model.enums.SaferGamblingCard

/** The contact-us part of a safer-gambling tool's screen: each tool names its card and how it reaches contact-us. */
abstract class ContactUsFragment : Fragment() {
    abstract fun getSaferGamblingCard(): SaferGamblingCard
    abstract fun navigateToContactUs()
}
