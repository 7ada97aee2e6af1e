/*
 * ToggleTango subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleTango(enabled: Boolean) : ToggleBase(enabled)
