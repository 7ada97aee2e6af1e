package velderio.calrinex.features.select_race.presentation.di

/** Holds the module that FeatureDefinitions adds when it binds the race finder select-race component. */
class SelectRaceModuleHolder {
    /** The module of the race finder select-race component; [enableFakeData] is the MOCK_FEATURES flag FeatureDefinitions hands it. */
    class Module(val enableFakeData: Boolean)
}
