package obrevo.domain

import app.config.ResourceFlags
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import prefs.PrefsStore

/** The safer-gambling screens' limits data: the portal's service, the configuration and the local store. */
class LimitsRepository(
    val service: SaferGamblingPortalApiService.ObreVo,
    val configuration: ResourceFlags,
    val store: PrefsStore,
)
