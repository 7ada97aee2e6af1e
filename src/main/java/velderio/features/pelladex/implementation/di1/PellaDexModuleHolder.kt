package velderio.features.pelladex.implementation.di1

/** Holds the module that FeatureDefinitions adds when it binds the bet builder component. */
class PellaDexModuleHolder {
    /** The module of the bet builder component. */
    class Module
}
