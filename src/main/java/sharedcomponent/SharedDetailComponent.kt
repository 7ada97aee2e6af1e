package sharedcomponent

import moremodules.AdditionalModule
import sharedmodules.SharedDataModule

/** The shared detail component, built from its two modules and the holder's dependencies. */
class SharedDetailComponent(
    val dataModule: SharedDataModule,
    val additionalModule: AdditionalModule,
    val dependencies: Any?,
)
