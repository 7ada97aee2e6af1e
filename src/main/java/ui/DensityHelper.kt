package ui

/** The DI module of the race finder's filters component: its search binding over the race finder's API. */
class DensityHelper
