package app.format

/** The base of [FormatterDefaults]; no file reads a member of either. */
open class RememberKeys
