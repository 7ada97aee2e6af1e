package velderio.calrinex.features.boardfilter.presentation.di2

/** Holds the module that FeatureDefinitions adds when it binds the race finder result component. */
class BoardFilterResultModuleHolder {
    /** The module of the race finder result component; [enableFakeData] is the MOCK_FEATURES flag FeatureDefinitions hands it. */
    class Module(val enableFakeData: Boolean)
}
