/*
 * ToggleIndia subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleIndia(enabled: Boolean) : ToggleBase(enabled)
