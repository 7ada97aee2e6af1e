package app.remote

import app.network.RemoteApiService
import com.evdavio.core.accountmanager.AccountManagerProxy

/** The casino lobby's data from the server, as CasinoRepositoryFactory builds it; no file calls a member of it yet. */
class RemoteCasinoRepository(val apiService: RemoteApiService, val accountManager: AccountManagerProxy)
