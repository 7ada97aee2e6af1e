/*
 * Builds a GameLinkLoader on each get() call by resolving the launcher API service and the
 * FTP-response-to-game-link mapper from their providers; the module is held but not read here.
 */
package app.di5

import app.modules.CasinoModule
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.apiclient.data.models.casino.CasinoGameLinkOutputModel
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.commons.presentation.views.custom.Mapper
import javax.inject.Provider
import app.casino.lobby.GameLinkLoader
import app.di4.Factory
import app.di4.Provider2

class CasinoGameLauncherFactory(
    private val module: CasinoModule,
    private val apiService: Provider<CasinoGameLauncherApiService>,
    private val outputMapper: Provider2<*>
    ) : Factory<Any> {
    override fun get(): Any {
        val service = apiService.get()
        // Provider2 is untyped, so only the Mapper class is checked here; because generic
        // arguments are erased, a mapper of other types would fail later, when the loader uses it.
        val mapper = outputMapper.get() as Mapper<FtpGameResponseModel, CasinoGameLinkOutputModel>
        return GameLinkLoader(service, mapper)
    }
}
