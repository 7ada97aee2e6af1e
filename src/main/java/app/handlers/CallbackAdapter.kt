/*
 * Adapts one target object to several callback interfaces, with the kind chosen at construction
 * deciding how each callback casts the target and its argument. Every method reinterprets the same
 * target, so only callbacks that match the target's class can run without a ClassCastException;
 * onDismiss ignores the kind entirely.
 */
package app.handlers

import app.actions.JalvedorPresenterFunction
import app.casino.functions.ActionFunctionAdapter
import app.dialogs.DismissListener
import app.adapters2.DispatchAdapter
import app.lambdas.MapperLambda
import app.notifications.NotificationLambda
import app.notifications.NotificationState
import app.parcel.call
import app.async2.MultiCaseLambda
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.mvi.home.HomeProcessor
import com.google.android.gms.tasks.Task
import registration.form.StateEventConsumer

class CallbackAdapter(private val `target`: Any, private val kind: Int) : DismissListener, io.reactivex.ObservableTransformer<Any, Any>, S2.j_2.a_2<Any>, Po.b_2, io.reactivex.functions.Function<Any, Any> {
  /**
   * This constructor fixes the kind to 3, which sends invoke down its else branch with the given
   * target.
   */
  constructor(factory: Y2.b_2.a_2, target: X2.c_2) : this(target, 3)

  override fun apply(p1: Any): Any {
    val i = this.kind
    val ref = this.`target`
    return when (i) {
      // Kind 6 expects a notification lambda that produces content state; every other kind expects
      // a lambda that returns a String.
      6 -> {
        (ref as NotificationLambda).invoke(p1) as NotificationState.Content
      }
      else -> {
        (ref as MultiCaseLambda).invoke(p1) as String
      }
    }
  }

  override fun d(task: Task<*>): Any? {
    (this.`target` as Runnable).run()
    // The task is not inspected; the target runnable runs for every task passed here.
    return Po.j_2.e(null)
  }

  override fun apply(notifications: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> {
    // Kind 1 wires the jalvedor presenter. Any other kind requires a HomeProcessor target.
    when (this.kind) {
      1 -> {
        val selector = JalvedorPresenterFunction(this.`target` as JalvedorPresenter, 0)
        val doOnNext = notifications.doOnNext(StateEventConsumer(selector, 1))
        val mapper = MapperLambda(2)
        val asMapper = DispatchAdapter(mapper, 4)
        return doOnNext.flatMap(asMapper)
      }
      else -> {
        val processor = ProcessorLambda(this.`target` as HomeProcessor, 10)
        return notifications.flatMap(ActionFunctionAdapter(processor, 9))
      }
    }
  }

  override fun invoke(p1: Any) {
    val i = this.kind
    val `this$0` = this.`target`
    when (i) {
      2 -> {
        val viewModel = p1 as P2.w_2.c_2
        val holder = `this$0` as R2.b_2
        viewModel.p(holder)
      }
      else -> {
        val action = p1 as Y2.b_2
        val eventListener = `this$0` as X2.c_2
        action.c(eventListener)
      }
    }
  }

  /**
   * Fires the close event whatever the kind, so the target must be a LoginState for this callback.
   */
  override fun onDismiss() {
    (this.`target` as LoginState).closeEvent.call()
  }
}
