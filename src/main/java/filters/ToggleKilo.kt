/*
 * ToggleKilo subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleKilo(enabled: Boolean) : ToggleBase(enabled)
