package factories

import com.evdavio.apiclient.data.services.widget.InPlayWidgetApiService
import jalvedor.action.ValueProvider
import javax.inject.Provider
import retrofit2.Retrofit

/** The in-play widget's API service, created on the Retrofit that [provider] gives. */
class InPlayWidgetModule_Companion_ProvideApiServiceFactory(val module: Any, val provider: Provider<*>, val switchId: Int) : Provider<InPlayWidgetApiService> {
    override fun get(): InPlayWidgetApiService =
        (provider.get() as Retrofit).create(InPlayWidgetApiService::class.java).also { ValueProvider.checkProvidesReturn(it) }
}
