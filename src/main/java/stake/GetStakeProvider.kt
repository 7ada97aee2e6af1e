package stake

import app.di4.Provider2
import betslipdomain.GetStakeUseCase

/** Provides the quick betslip presenter's stake use case; each get() makes a new one. */
class GetStakeProvider : Provider2<Any> {
    override fun get(): Any = GetStakeUseCase()
}
