package widgetcomponents

import dispatch.IndexedCallback
import widgetcallbacks.WidgetCallback

/** The widget feature's generated component: its response step, its callback and its holder's dependencies. */
class WidgetComponentImpl(val indexedCallback: IndexedCallback, val callback: WidgetCallback, val dependencies: Any)
