package app.registration.legal

/**
 * Keeps a replaced link's url on its range. It is no ClickableSpan: a tap on the range goes only
 * to the FunctionClickableSpan set beside it, never to the url.
 */
class ClickableUrlSpan(val url: String)
