/*
 * ToggleZulu subclasses ToggleBase, passing its enabled flag straight to it.
 */
package filters

class ToggleZulu(enabled: Boolean) : ToggleBase(enabled)
