/*
 * Scope extension that resolves the Application from Koin. A missing definition is rethrown as
 * ValidationException, and any other exception propagates unchanged.
 */
package app.di8

import android.app.Application
import app.error2.ValidationException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.scope.Scope

object ApplicationResolver {
    fun Scope.resolveApplication(): Application =
        try {
            get<Application>(Application::class, null, null)
        } catch (e: NoDefinitionFoundException) {
            throw ValidationException(
                "Can't resolve Application instance. Please use androidContext() function " +
                    "in your KoinApplication configuration.",
            )
        }
}
