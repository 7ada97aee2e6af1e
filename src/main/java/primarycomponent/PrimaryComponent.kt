package primarycomponent

import extramodules.ExtraModule
import primarymodules.PrimaryDataModule
import primarymodules.PrimaryModule

/** The primary feature component, built from its three modules and the holder's [dependencies]. */
class PrimaryComponent(
    val module: PrimaryModule,
    val dataModule: PrimaryDataModule,
    val indexedModule: ExtraModule,
    val dependencies: Any,
)
