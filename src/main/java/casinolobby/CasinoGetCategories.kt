package casinolobby

import app.di.services.LocalRepository

/** The casino lobby's categories as the new categories request gives them, over the lobby's stored components. */
class CasinoGetCategories(val localRepository: LocalRepository)
