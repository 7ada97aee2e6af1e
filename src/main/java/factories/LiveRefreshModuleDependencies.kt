package factories

/** The live refresh widget's module, which its component hands to the widget API service binding. */
class LiveRefreshModuleDependencies
