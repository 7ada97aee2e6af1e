package velderio.calrinex.features.boardfilter.presentation.di2

/** Holds the module that FeatureDefinitions adds when it binds the race finder info component. */
class BoardFilterModuleHolder {
    /** The module of the race finder info component; [enableFakeData] is the MOCK_FEATURES flag FeatureDefinitions hands it. */
    class Module(val enableFakeData: Boolean)
}
