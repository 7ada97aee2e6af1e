package app.env.di

import app.env.Environment
import javax.inject.Provider

/** Hands out the server environment the app's setting names, read anew on each get(). */
class EnvironmentProvider : Provider<Environment> {
    override fun get(): Environment = Environment()
}
