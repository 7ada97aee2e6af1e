package components

/**
 * The Application registers the feature modules' components here; screens read them back
 * through the same store as [locator.ServiceLocator].
 */
typealias ComponentRegistry = locator.ServiceLocator
