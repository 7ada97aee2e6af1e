package widgets

/** Makes the casino widgets that the widgets presenter is built with; the presenter calls none of its members yet. */
interface WidgetsFactory
