package types

/** What a [items.ValueItem] holds: text or a number. */
enum class ValueType {
    STRING,
    FLOAT,
}
