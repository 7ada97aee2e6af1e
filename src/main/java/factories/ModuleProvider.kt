package factories

import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.DrateTraApiService

/** Hands out the regulatory limits' API [service] on each get(). */
class ModuleProvider(private val service: DrateTraApiService) : Provider2<DrateTraApiService> {
    override fun get(): DrateTraApiService = service
}
