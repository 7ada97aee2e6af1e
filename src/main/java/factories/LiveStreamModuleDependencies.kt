package factories

/** The races widget's module, which its component hands to the widget API service binding. */
class LiveStreamModuleDependencies
