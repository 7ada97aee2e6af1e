/*
 * ToggleGolf subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleGolf(enabled: Boolean) : ToggleBase(enabled)
