/*
 * ToggleRomeo subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleRomeo(enabled: Boolean) : ToggleBase(enabled)
