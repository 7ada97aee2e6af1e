package styles

/** The shape settings handed to a casino layout with its theme. */
class ShapeSpec
