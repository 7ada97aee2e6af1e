package app.ui.binding2

/** A function that receives each state value an Rx consumer accepts. */
interface StateReceiver : (Any?) -> Any?
