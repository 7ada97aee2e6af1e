package component

/** A feature component: what its holders reach through it. */
interface BaseComponent
