package zoneusecase

import accountdi.AccountManagerModule
import inject.Supplier

/** The zone's use case binding over its repository and the account manager. [kind] is the id the component gives it. */
class ZoneUseCaseFactory(val repository: Supplier<Any>, val accountManagerModule: AccountManagerModule, val kind: Int)
