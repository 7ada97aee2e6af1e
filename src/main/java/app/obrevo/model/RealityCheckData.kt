package app.obrevo.model

import com.evdavio.apiclient.data.models.account.RealityCheckWithStatus
import com.evdavio.apiclient.data.models.account.Translation
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel

/** The reality-check screen's content: the portal's card for it, the frequencies, and the portal's texts. */
class RealityCheckData(
    val card: PortalCardModel,
    val frequencies: RealityCheckWithStatus,
) {
    var translations: List<Translation> = emptyList()
}
