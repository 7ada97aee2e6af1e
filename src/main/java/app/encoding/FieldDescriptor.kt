package app.encoding

/** A field that an encoder writes: its [name] and its properties (the tag, keyed by the tag's type). */
class FieldDescriptor(val name: String, val properties: Map<*, *>)
