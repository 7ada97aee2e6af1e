/*
 * Pairs the accept-price-changes info with its setting translation as two CombinedRequest sources.
 * It combines them with PriceChangesFunction id 0, whose two-argument apply joins the results with
 * the first source first.
 */
package app.jalvedor

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import javax.inject.Inject
import request.CombinedRequest

class PriceChangesAcceptUseCase @Inject internal constructor(
    private val service: JalvedorApiServices,
) : CombinedRequest() {

    override fun createFirstSource(params: Unit) =
        service.let {
            it.jalvedorAcceptPriceChangesInfo
        }

    override fun createSecondSource(params: Unit) =
        service.acceptPriceChangesSettingTranslation

    override fun createCombiner(params: Unit) =
        PriceChangesFunction(0)
}
