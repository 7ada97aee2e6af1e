package app.component

import android.content.Context
import app.di4.Provider2

/** The app's DI module that holds its [context]. */
class AppModule(val context: Context) {

    /** Hands out the module's context on each get(). */
    class ContextProvider(private val module: AppModule) : Provider2<Context> {
        override fun get(): Context = module.context
    }
}
