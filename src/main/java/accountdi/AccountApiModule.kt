package accountdi

import app.di4.Factory

/** The account API's DI module: a binding for the account service it hands out. */
object AccountApiModule {

    /** The binding that hands out the account API service. */
    interface AccountServiceProvider : Factory<Any>
}
