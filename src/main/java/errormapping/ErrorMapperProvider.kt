package errormapping

import app.di4.Provider2
import betslipmapping.JalvedorErrorMapper

/** Provides the betslip presenters' placement-error mapper; each get() makes a new one. */
class ErrorMapperProvider : Provider2<Any> {
    override fun get(): Any = JalvedorErrorMapper()
}
