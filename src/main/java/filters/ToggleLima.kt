/*
 * ToggleLima subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleLima(enabled: Boolean) : ToggleBase(enabled)
