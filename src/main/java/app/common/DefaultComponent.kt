package app.common

/** The component that the casino lobby's switching provider hands out for any id it has no other branch for. */
class DefaultComponent
