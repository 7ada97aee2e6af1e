/*
 * ToggleAlpha subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleAlpha(enabled: Boolean) : ToggleBase(enabled)
