package modules

/** The price-it-up widget's module, which its component hands to the widget API service binding. */
class PriceItUpModuleDependencies
