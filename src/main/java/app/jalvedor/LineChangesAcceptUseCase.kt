/*
 * Supplies the two service sources and the combiner that a CombinedRequest needs for accepting
 * line changes. All three ignore their Unit params.
 */
package app.jalvedor

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import javax.inject.Inject
import request.CombinedRequest

/**
 * Merges the line-changes info with its setting translation into one JalvedorTranslation.
 */
class LineChangesAcceptUseCase @Inject constructor(
    private val service: JalvedorApiServices
) : CombinedRequest() {

    /**
     * The two-argument apply of SwitchingFunction does not read id, so id 0 matters only to its
     * one-argument apply.
     */
    override fun createCombiner(params: Unit) =
        SwitchingFunction(0)

    override fun createFirstSource(params: Unit) =
        service.jalvedorAcceptLineChangesInfo

    override fun createSecondSource(params: Unit) =
        service.acceptLineChangesSettingTranslation
}
