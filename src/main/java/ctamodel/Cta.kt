package ctamodel

/** A call to action inside the app: each feature's kinds of action implement it. */
interface Cta
