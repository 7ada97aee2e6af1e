package widgetcallbacks

/** One of the widget component's steps, [kind] picking it. */
class WidgetCallback(val kind: Int)
