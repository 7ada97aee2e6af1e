package app.handlers

/** A function that an Rx consumer hands each accepted value to. */
interface HandlerFunction : (Any?) -> Any?
