package pagedata

import com.evdavio.apiclient.data.models.account.SelfExclusionCauseModel
import com.evdavio.apiclient.data.models.account.SelfExclusionTimePeriodModel
import com.evdavio.apiclient.data.models.account.Translation
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard
import com.evdavio.core.api.models.StatusBaseModel

/**
 * The self-exclusion page: the periods and causes to pick from ([content]), the page's texts and
 * the support organisations shown after a self-exclusion.
 */
class SelfExclusionPageData(
    val content: Content = Content(),
    val translations: List<Translation> = emptyList(),
    val supportCards: List<PortalSupportCard> = emptyList(),
) : StatusBaseModel() {

    /** [options]: the labels of the period picker's entries. */
    class Content(val model: Model = Model(), val options: List<String> = emptyList())

    class Model(
        val causes: List<SelfExclusionCauseModel> = emptyList(),
        val timeperiods: List<SelfExclusionTimePeriodModel> = emptyList(),
    )
}
