/*
 * ToggleXray subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleXray(enabled: Boolean) : ToggleBase(enabled)
