package filters

/**
 * A type tag: its implementations carry no members.
 */
interface Marker
