package factories

/** The lucky dip widget's module, which its component hands to its two API service bindings. */
class LuckyDipModuleDependencies
