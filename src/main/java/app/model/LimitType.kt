package app.model

/**
 * The kind of a regulatory limit, named by the feature part of its limits API path.
 */
interface LimitType {
    val apiFeature: String
}
