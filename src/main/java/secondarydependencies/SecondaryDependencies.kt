package secondarydependencies

/** What the secondary feature component takes from the app. */
interface SecondaryDependencies
