package functions

/** A function object handed to a composable wrapper, which casts it to the arity it needs. */
interface BaseFunction
