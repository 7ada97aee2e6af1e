/*
 * Packs a stored value and a variant number into one single-argument function, with the variant
 * choosing how the argument and the value are cast and used.
 */
package app.portal

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.window.DialogWrapper
import gestures.TapTarget
import semantics.SemanticsProperties
import semantics.SemanticsScope

public final class MultiFunction public constructor(
  public val `value`: Any,
  public val variant: Int,
) : Function1<Any?, Any?> {
  /**
   * Wrapping a bare function picks variant 3, which passes the argument on as a Long.
   */
  public constructor(function: Function1<*, *>) : this(function, 3)

  public override fun invoke(p1: Any?): Any? {
    when(this.variant) {
      0 -> {
        // Throws if the index is out of range; otherwise returns null.
        val intVal = (p1 as Number).toInt()
        (this.value as List<*>)[intVal]
        return null
      }
      1 -> {
        (this.value as TapTarget).onTap?.invoke()
        return Unit
      }
      2 -> {
        val intVal = (p1 as Number).toInt()
        (this.value as ArrayList<*>)[intVal]
        return null
      }
      3 -> {
        val l = (p1 as Number).toLong()
        @Suppress("UNCHECKED_CAST")
        return (this.value as Function1<Any?, Any?>).invoke(l)
      }
      4 -> {
        val dialog = this.value as DialogWrapper
        dialog.show()
        return androidx.compose.ui.window.a_2(dialog)
      }
      5 -> {
        val event = p1 as MotionEvent
        val view = this.value as View
        when(event.getActionMasked()) {
          // Masked actions 0 through 6, from down to pointer up, go to touch dispatch; others,
          // such as hover or scroll, take the generic-motion path.
          0, 1, 2, 3, 4, 5, 6 -> {
            return view.dispatchTouchEvent(event)
          }
        }
        return view.dispatchGenericMotionEvent(event)
      }
      else -> {
        SemanticsProperties.setTestTag(p1 as SemanticsScope, this.value as String)
        return Unit
      }
    }
  }
}
