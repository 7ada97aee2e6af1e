package betbuilderdeps

/** The bet builder's compose widgets, a dependency its presenter factory hands the presenter. */
interface ComposeWidgets
