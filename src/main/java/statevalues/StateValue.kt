package statevalues

/**
 * A value that PermissionCallbackLambda's kind 1 stores into a Compose state and then hands to its
 * callback; no member of it is read.
 */
interface StateValue
