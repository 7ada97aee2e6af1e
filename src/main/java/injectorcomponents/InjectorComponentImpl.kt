package injectorcomponents

import dispatch.IndexedCallback
import injectormodules.InjectorDataModule
import injectormodules.InjectorUiModule

/** The injector feature's generated component: its data and UI modules, its response step and its holder's dependencies. */
class InjectorComponentImpl(
    val dataModule: InjectorDataModule,
    val uiModule: InjectorUiModule,
    val callback: IndexedCallback,
    val dependencies: Any
)
