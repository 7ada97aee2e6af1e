package sglowmask

/** The landing page's repository, which factories2/MultiFeatureFactory kind 5 checks and hands on. */
class LandingPageRepositoryImpl : repository.LandingPageRepository
