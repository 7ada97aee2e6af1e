/*
 * ToggleMike subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleMike(enabled: Boolean) : ToggleBase(enabled)
