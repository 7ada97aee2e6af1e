package filters

/* ************************************************************************** *
 *  Shared abstraction (base class)
 * ************************************************************************** */

open class ToggleBase(val enabled: Boolean)
