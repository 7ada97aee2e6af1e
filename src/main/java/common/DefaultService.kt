package common

/** The default service binding (branch 1 of the providers' service factory). */
class DefaultService
