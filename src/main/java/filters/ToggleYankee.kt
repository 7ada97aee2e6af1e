/*
 * ToggleYankee subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleYankee(enabled: Boolean) : ToggleBase(enabled)
