package appcontext

import android.content.Context
import app.di4.Provider2

/** The app's context as the factories take it, and its provider. */
interface ContextComponent {
    fun context(): Context

    class ContextProvider(private val component: ContextComponent) : Provider2<Any> {
        override fun get(): Any = component.context()
    }
}
