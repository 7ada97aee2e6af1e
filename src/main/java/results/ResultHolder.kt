package results

/** A result handed on through a stream; its mappers read the [value] it holds. */
class ResultHolder(val value: Any)
