package sources

import com.evdavio.apiclient.data.services.pelladex.PellaDexService

/** The bet builder's data, read from the server's [apiService]. */
class BetBuilderDataSource(@JvmField val apiService: PellaDexService)
