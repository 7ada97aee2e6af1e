package velderio.features.tips.implementation.presenter.di

/** Holds the module that FeatureDefinitions adds when it binds the tips component. */
class TipsModuleHolder {
    /** The module of the tips component. */
    class Module
}
