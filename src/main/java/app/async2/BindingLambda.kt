/*
 * Dispatches by id to one of three behaviours: output mapping for a repository use case, a Compose
 * state update from a checkbox, or forwarding a section label and string to a two-argument
 * function.
 */
package app.async2

import androidx.compose.runtime.MutableState
import search.SearchSections

public class BindingLambda(
  public val id: Int,
  public val receiver: Any,
  public val p2: Any?,
) : (Any?) -> Any? {
  override public fun invoke(p1: Any?): Any? {
    when(id) {
      0 -> {
        val req = p1
        @Suppress("UNCHECKED_CAST")
        val s = receiver as RepositoryUseCase<*, *, Any?, Any?, *>
        return s.outputMapper.process(req, s.mapParameters(p2))
      }
      1 -> {
        val checked = p1 as Boolean
        // The state is written only when the receiver list holds more than one item; with zero or
        // one item, the value stays unchanged.
        if ((receiver as List<*>).size > 1) {
          (p2 as MutableState<Any?>).value = checked
        }
        return Unit
      }
      else -> {
        val it = p1 as String?
        val concatName = (p2 as SearchSections.SectionData).label
        @Suppress("UNCHECKED_CAST")
        (receiver as kotlin.jvm.functions.Function2<String?, String?, Any?>).invoke(concatName,
            it)
        return Unit
      }
    }
  }
}
