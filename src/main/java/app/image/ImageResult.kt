package app.image

/**
 * What fetching an image gives: a ready drawable ([DrawableResult]) or a source still to be
 * decoded ([SourceResult]).
 */
internal sealed class ImageResult
