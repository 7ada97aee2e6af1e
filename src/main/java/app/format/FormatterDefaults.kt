/*
 * Exposes a singleton named FormatterDefaults that inherits all of RememberKeys.
 */
package app.format

object FormatterDefaults : RememberKeys()
