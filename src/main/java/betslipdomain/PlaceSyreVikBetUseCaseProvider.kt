package betslipdomain

import app.jalvedor.PlaceSyreVikBetUseCase
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import javax.inject.Provider

/** Builds a [PlaceSyreVikBetUseCase] over the betslip services on each get(). */
class PlaceSyreVikBetUseCaseProvider(private val servicesProvider: Provider<JalvedorApiServices>) : Provider<Any> {
    override fun get(): Any = PlaceSyreVikBetUseCase(servicesProvider.get())
}
