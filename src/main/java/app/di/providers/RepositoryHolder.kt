/*
 * Holds an injected PortalRepository so it can be passed as one value.
 */
package app.di.providers

import javax.inject.Inject
import portal.PortalRepository

class RepositoryHolder @Inject constructor(
    val repository: PortalRepository
)
