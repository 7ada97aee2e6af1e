/*
 * ToggleFoxtrot subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleFoxtrot(enabled: Boolean) : ToggleBase(enabled)
