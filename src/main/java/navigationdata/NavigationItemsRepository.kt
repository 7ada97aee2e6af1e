package navigationdata

import app.di4.Factory

/** The navigation items' repository under the name the service factory casts to. */
typealias NavigationItemsRepository = app.navigationdata.NavigationRepository

/** The binding that hands out the [NavigationItemsRepository]. */
interface NavigationItemsRepositoryFactory : Factory<Any>
