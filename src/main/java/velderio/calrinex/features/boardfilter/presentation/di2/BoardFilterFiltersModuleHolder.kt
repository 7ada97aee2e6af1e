package velderio.calrinex.features.boardfilter.presentation.di2

/** Holds the module that FeatureDefinitions adds when it binds the race finder filters component. */
class BoardFilterFiltersModuleHolder {
    /** The module of the race finder filters component; [enableFakeData] is the MOCK_FEATURES flag FeatureDefinitions hands it. */
    class Module(val enableFakeData: Boolean)
}
