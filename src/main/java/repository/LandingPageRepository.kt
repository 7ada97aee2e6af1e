package repository

/** The landing page's repository (sglowmask's LandingPageRepositoryImpl). */
interface LandingPageRepository
