package addressfinder

import apiresult.ApiResult
import apiresult.safeApiCall
import app.address.FilterableAdapter
import com.evdavio.apiclient.data.models.account.AddressAdapterModel
import com.evdavio.apiclient.data.models.account.AddressFinderModel
import com.evdavio.signup.data.api.services.SignUpApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An address field's finder: looks the typed text up among the addresses of the [country] it reads at each search,
 * through the sign-up's address finder call, and answers [adapter]: the addresses found (title, then the rest as
 * description), or the refusal's message under "error".
 */
class AddressFinderPresenterImpl(
    private val service: SignUpApiService,
    private val scope: CoroutineScope,
    private val country: () -> String?,
) : AddressFinderPresenter {
    override var containerId: String? = null

    lateinit var adapter: FilterableAdapter<*>

    override fun searchAddresses(text: String) {
        scope.launch {
            when (val answer = safeApiCall { service.findAddresses("", country().orEmpty(), text) }) {
                is ApiResult.Success -> adapter.onAddressesLoaded(AddressFinderModel(answer.value.map { AddressAdapterModel(it.title, it.subtitle) }))
                is ApiResult.Failure -> adapter.onErrors(mapOf("error" to answer.error.message.orEmpty()))
            }
        }
    }
}
