/*
 * Routes values from an Rx consumer to one of four handlers chosen by kind: error logging,
 * self-exclusion period selection, or forwarding to a function-style target.
 */
package app.handlers

import app.ui.callbacks2.ActionHandler
import com.evdavio.feature.obrevo.ui.viewmodels.SelfExclusionFunction
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment

class ConsumerHandler(private val `target`: Any, private val kind: Int) : io.reactivex.functions.Consumer<Any> {
  override fun accept(value: Any) {
    val i = this.kind
    val ref = this.`target`
    when (i) {
      0 -> {
        val throwable = value as Throwable
        (ref as ErrorLoggerReference).invoke(throwable)
      }
      1 -> {
        val selfFragment = ref as SelfExclusionFragment
        val periodStr = value as String
        // The period arrives as text and is parsed here, so a non-numeric string throws
        // NumberFormatException inside accept.
        selfFragment.presenter.onPeriodSelected(periodStr.toInt())
      }
      2 -> {
        (ref as SelfExclusionFunction).invoke(value)
      }
      else -> {
        (ref as ActionHandler).invoke(value)
      }
    }
  }
}
