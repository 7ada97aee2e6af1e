/*
 * ToggleEcho subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleEcho(enabled: Boolean) : ToggleBase(enabled)
