/*
 * Builds one of two bindings on each get() call, chosen by the private type. The ServiceSupplier
 * constructor sets type 0 and the single-argument constructor sets type 1.
 */
package app.context.di

import app.di4.Factory
import app.di4.Provider2
import app.permission.DefaultPermissionHandler
import app.store.LocalSource
import app.store.data.LocalRepository
import jalvedor.action.ValueProvider

class ManagerFactory private constructor(
    private val type: Int,
    private val provider: Provider2<*>
) : Factory<Any> {

    constructor(supplier: ServiceSupplier, provider: Provider2<*>) : this(0, provider)
    constructor(provider: Provider2<*>) : this(1, provider)

    override fun get(): Any {


        return when (type) {
            0 -> {
                // Type 0 returns the provider's own DefaultPermissionHandler after
                // ValueProvider.checkProvidesReturn has been given it.
                with((provider.get() as DefaultPermissionHandler)) {
                    ValueProvider.checkProvidesReturn(this)
                    this
                }

            }
            else -> {
                // Any type other than 0 wraps the provided LocalSource in a new LocalRepository on
                // every call.
                LocalRepository((provider.get() as LocalSource))
            }
        }
    }

}
