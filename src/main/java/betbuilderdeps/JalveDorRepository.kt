package betbuilderdeps

/** The bet builder's betslip (JalveDor) repository, a dependency its presenter factory hands the presenter. */
interface JalveDorRepository
