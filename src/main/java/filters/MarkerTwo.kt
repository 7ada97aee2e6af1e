/*
 * Declares MarkerTwo, a member-less class implementing the Marker interface.
 */
package filters

class MarkerTwo : Marker
