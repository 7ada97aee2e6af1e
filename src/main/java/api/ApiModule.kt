package api

import app.di4.Factory

/** The API module: a binding for each Retrofit service it hands out. */
object ApiModule {

    /** The binding that hands out the account API service (built as `app.di10.AccountServiceFactory`'s kind 1 builds it). */
    interface AccountServiceFactory : Factory<Any>
}
