package betbuilderdeps

/** The bet builder's state reducer, a dependency its presenter factory hands the presenter. */
interface StateReducer
