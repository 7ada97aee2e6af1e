/*
 * Builds one RealityCheckData per call from the portal request and the frequencies request, made
 * one after the other. The texts need a third request only while the data source holds none. Any
 * failed response becomes a BvApiException carrying its HTTP code.
 */
package obrevo.domain

import app.obrevo.model.RealityCheckData
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.obrevo.domain.model.UnknownPortalCardException
import retrofit2.Response

/**
 * The reality-check screen's content: the portal's REALITY_CHECK_CASINO card, the customer's
 * frequencies and the portal's texts (fetched once, then kept in [dataSource]).
 */
class RealityCheckRepository(
    private val portalApi: SaferGamblingPortalApiService.ObreVo,
    private val realityCheck: SaferGamblingPortalApiService.RealityCheck,
    private val dataSource: RealityCheckDataSource,
) {
    suspend fun getRealityCheck(): RealityCheckData {
        // The first card named REALITY_CHECK_CASINO is used; without one the load stops with
        // UnknownPortalCardException before the frequencies are fetched.
        val card = portalApi.getPortal().bodyOrThrow().cards.find { it.name == "REALITY_CHECK_CASINO" } ?: throw UnknownPortalCardException()
        val data = RealityCheckData(card, realityCheck.getRealityCheck().bodyOrThrow())
        // The texts are stored only after a successful fetch, so a failure leaves the data source
        // empty and the next call fetches again.
        data.translations = dataSource.translations ?: portalApi.getTranslations().bodyOrThrow().result.also { dataSource.translations = it }
        return data
    }

    /**
     * Statuses 200 to 299 return the body; a 404, for example, throws BvApiException(404).
     */
    private fun <T : Any> Response<T>.bodyOrThrow(): T = if (isSuccessful) body()!! else throw BvApiException(code())
}
