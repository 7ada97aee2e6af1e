/*
 * Loads, caches, sets and removes the stake limits of the logged-in account over the limits
 * service, turning its models into the interactor's categories, texts and save results. getLimits
 * fetches by the session's account id, maps the content through MultiCaseLambda and the private
 * category mapper, and keeps the result for later calls that do not ask to refresh. setLimits and
 * removeLimits pass their request straight on and turn each HTTP response into a SaveResponse,
 * reading the error body for the server's reason.
 */
package stakelimits

import app.async2.MultiCaseLambda
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikSaveResponse
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.Category
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.CurrentLimit
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitTexts
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.LimitsResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.Period
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.RemoveLimitsRequest
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SaveResponse
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import interactors.PortalInteractor
import io.reactivex.Single
import retrofit2.Response

/**
 * The stake limits' business side: the limits of [limitsService], shown in the currency of
 * [accountManager]'s current session, as the limits screen edits them.
 */
class StakeObbeVikInteractor(
    val accountManager: AccountManagerProxy,
    val limitsService: SaferGamblingPortalApiService.StakeLimits,
) : StakeAndObbeVikInteractor, PortalInteractor {

    /** The limits can be used while the customer is logged in. */
    override fun isAvailable(): Boolean = accountManager.currentSession().status.isLoggedIn()

    /**
     * Read from the current session on each use, so a change of session between calls gives a
     * different id.
     */
    val accountId: String get() = accountManager.currentSession().user.id

    /** The last limits loaded, handed out again until a refresh is asked. */
    @Volatile private var loaded: LimitsResponse? = null

    override fun getLimits(refresh: Boolean): Single<LimitsResponse> {
        // Only a successful load fills the cache, so the first call and every refresh = true go to
        // the server.
        loaded?.takeIf { !refresh }?.let { return Single.just(it) }
        return limitsService.getLimits(accountId)
            .map { response ->
                val content = response.result
                // The cast throws if MultiCaseLambda's kind 10 returns anything other than
                // LimitsData.
                val data = MultiCaseLambda(this, 10).invoke(content) as StakeObbeVikModel.LimitsData
                val texts = data.labels.let {
                    // Title and subtitle come from the content's translations; a missing key gives
                    // an empty text.
                    LimitTexts(ContentLabels.label(content, "title"), ContentLabels.label(content, "subtitle"),
                        it.longDescription, it.amountLabel, it.setTo, it.chooseValues)
                }
                // Each limit type becomes one Category; the currency code is taken from the mapped
                // data.
                LimitsResponse(data.limitTypes.map(::category), texts, data.currencyCode)
            }
            .doOnSuccess { loaded = it }
    }

    /**
     * Neither save nor removal clears the cached limits, so a caller wanting the new values passes
     * refresh = true to getLimits.
     */
    override fun setLimits(request: SetLimitsRequest): Single<SaveResponse> = limitsService.setLimit(request).map(::saveResponse)

    override fun removeLimits(request: RemoveLimitsRequest): Single<SaveResponse> = limitsService.removeLimits(request).map(::saveResponse)

    private fun category(type: StakeObbeVikModel.LimitType) = Category(
        type.id.toString(),
        type.title,
        type.periods.map {
            // An empty small hint becomes null.
            Period(it.id.toString(), it.description, it.minLimit, it.maxLimit, it.amountRequired, it.editorHint,
                it.amountMinError, it.amountMaxError, it.editorHintSmall.ifEmpty { null })
        },
        type.currentLimits.map { CurrentLimit(it.periodId.toString(), it.description, it.amount) },
    )

    /** Saved with the cooling-off text, if any; refused with the reason the server gives. */
    private fun saveResponse(response: Response<StakeObbeVikSaveResponse>) =
        if (response.isSuccessful) {
            // A successful response with no body gives a null cooling-off text.
            SaveResponse(true, response.body()?.result?.coolOffText)
        } else {
            SaveResponse(false, runCatching {
                // Any exception here, from a missing error body to unreadable JSON, gives a null
                // reason instead of failing the Single.
                jacksonObjectMapper().readValue(response.errorBody()!!.string(), StatusBaseModel::class.java)
                    .status.extraInfo.nsLocalizedDescription
            }.getOrNull())
        }
}
