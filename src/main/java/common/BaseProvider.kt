package common

/**
 * The contract that the app's model providers (such as app.providers.ModelProvider) extend.
 */
interface BaseProvider
