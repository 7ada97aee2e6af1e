package velderio.widgets.features.priceitup.di

/** Holds the module that FeatureDefinitions adds when it binds the price-it-up widget component. */
class PriceItUpModuleHolder {
    /** The module of the price-it-up widget component. */
    class Module
}
