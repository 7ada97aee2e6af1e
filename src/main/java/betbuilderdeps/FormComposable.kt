package betbuilderdeps

/** The bet builder's form, a dependency its presenter factory hands the presenter. */
interface FormComposable
