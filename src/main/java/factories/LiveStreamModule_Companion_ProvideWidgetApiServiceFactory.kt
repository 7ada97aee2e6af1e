package factories

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import jalvedor.action.ValueProvider
import javax.inject.Provider
import retrofit2.Retrofit

/** The races widget's widget API service, created on the Retrofit that [provider] gives. */
class LiveStreamModule_Companion_ProvideWidgetApiServiceFactory(val module: Any, val provider: Provider<*>, val switchId: Int) : Provider<WidgetApiService> {
    override fun get(): WidgetApiService =
        (provider.get() as Retrofit).create(WidgetApiService::class.java).also { ValueProvider.checkProvidesReturn(it) }
}
