package velderio.di

/** Holds the module that FeatureDefinitions adds when it binds the theme component. */
class VeldeRioModuleHolder {
    /** The module of the theme component; [enableFakeData] is the MOCK_FEATURES flag FeatureDefinitions hands it. */
    class Module(val enableFakeData: Boolean)
}
