package app.velderio.di

import app.braratro.ui.Keyed

/** The sport page's row key: a lazy list keys each row by its own [Keyed.key]. [kind] 1 is the only one callers build. */
class DiDefinitions(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(row: Any?): Any = (row as Keyed).key
}
