package accountnav

import com.evdavio.core.accountmanager.AccountManagerProxy
import navigation.AccountNavigation
import navigation.ObreVoNavigation
import navigation.QuestionnaireNavigation
import navigation.SowNavigation
import navigation.StaticPagesNavigation

/** The account screens' navigation handler: the navigation of each account screen and the signed-in account. */
class AccountNavigationHandler(
    val obreVoNavigation: ObreVoNavigation,
    val questionnaireNavigation: QuestionnaireNavigation,
    val sowNavigation: SowNavigation,
    val accountNavigation: AccountNavigation,
    val staticPagesNavigation: StaticPagesNavigation,
    val accountManagerProxy: AccountManagerProxy,
)
