package betslipdomain

import app.jalvedor.PlaceBetUseCase
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import javax.inject.Provider

/** Builds a [PlaceBetUseCase] over the betslip services on each get(). */
class PlaceBetUseCaseProvider(private val servicesProvider: Provider<JalvedorApiServices>) : Provider<Any> {
    override fun get(): Any = PlaceBetUseCase(servicesProvider.get())
}
