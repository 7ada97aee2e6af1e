package app.syrevik.dynamic

/** One value that replaces an animation [property] in the layers that [keyPath] matches. */
class DynamicPropertyEntry(val property: Any, val value: Any, val keyPath: List<String>)

/** The wheel's text overrides and its text-size overrides, applied size first. */
class DynamicProperties(val texts: List<DynamicPropertyEntry>, val textSizes: List<DynamicPropertyEntry>)
