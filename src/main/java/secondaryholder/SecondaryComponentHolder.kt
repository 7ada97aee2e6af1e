package secondaryholder

import secondarydependencies.SecondaryDependencies

/** Holds the dependencies from which the secondary feature component is built. */
interface SecondaryComponentHolder {
    val dependencies: SecondaryDependencies?
}
