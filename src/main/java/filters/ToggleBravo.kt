/*
 * ToggleBravo subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleBravo(enabled: Boolean) : ToggleBase(enabled)
