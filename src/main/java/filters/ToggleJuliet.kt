/*
 * ToggleJuliet subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleJuliet(enabled: Boolean) : ToggleBase(enabled)
