package widgetentry

/** Holds the dependencies from which the widget component is built. */
interface WidgetEntryPoint {
    val dependencies: Any
}
