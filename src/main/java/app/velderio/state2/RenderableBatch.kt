/*
 * An untyped list of renderables with its position and timestamp. It is not a TimedPosition.
 */
package app.velderio.state2

class RenderableBatch(
    val renderables: List<Any>,
    val position: Int,
    val timestamp: Long,
)
