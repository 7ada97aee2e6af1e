/*
 * ToggleWhiskey subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleWhiskey(enabled: Boolean) : ToggleBase(enabled)
