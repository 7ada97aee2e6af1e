/*
 * Lets one target object serve as several callback and function interfaces. Each override casts
 * target to the type it needs and forwards the call, so calling an override that doesn't match
 * target's real type throws ClassCastException. Only the one-argument apply reads tag.
 */
package app.navigation3

import Co.p1_2
import app.lambdas.ResultMapper
import app.portal.SwitchingActionHandler
import app.adapters.FilterComposables
import app.handlers.MultiActionFunction2
import app.util.ViewUtils
import com.evdavio.feature.obrevo.ui.viewmodels.PeriodChangeFunction
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ScheduledFuture
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CallbackAdapter(val target: Any, val tag: Int) : io.reactivex.functions.Function,
    S2.j_2.a_2,
    io.reactivex.functions.Function3,
    OnCompleteListener<Void>,
    E.a_2,
    ActivityResultCallback<ActivityResult>,
    O1.b_2.c_2,
    y.B_2.a_2 {
    /**
     * Builds a listener from a new p1_2 and the static timeout, registers it on target's a member,
     * and returns the listener's b.
     */
    override fun apply(p0: Void?): Rp.h_2 {
        val checker = p1_2()
        val timeout = r.t_2.f_2.e
        val control = (target as r.t_2.f_2).a
        val listener = r.t_2.e(timeout, checker)
        control.j(listener)
        return listener.b
    }

    // tag tells which kind of function target holds
    override fun apply(p0: Any): Any {
        // Tags 0 and 4 both reach MultiActionFunction2. Tags 3, 5, 6, 7 and any unlisted value
        // such as 9 fall through to ResultMapper.
        return when(tag) {
            0 -> (target as MultiActionFunction2).invoke(p0)
            1 -> (target as FilterComposables).invoke(p0)
            2 -> (target as ResultMapper).invoke(p0)
            4 -> (target as MultiActionFunction2).invoke(p0)
            8 -> (target as SwitchingActionHandler).invoke(p0)
            else -> (target as ResultMapper).invoke(p0)
        }
    }

    override fun a(p0: Any, p1: Any, p2: Any): Any {
        return (target as PeriodChangeFunction).invoke(p0, p1, p2)
    }

    override fun analyze(d: androidx.camera.core.d_2) {
        return (target as ixrerex.camerax.c_2).analyze(d)
    }

    /**
     * Passes a new p_2 built from 3, the cast target and t to the target's d.execute, then returns
     * a fixed label.
     */
    override fun g(t: O1.b_2.a_2): Any {
        val control = target as x.c_2
        control.d.execute(com.appsflyer.internal.p_2(3, control, t))
        return "clearCaptureRequestOptions";
    }

    override fun invoke(p0: Any) {
        (p0 as P2.w_2.c_2).e((target as X2.N_2).n)
    }

    /**
     * The result's code and data are ignored: every result starts the loader and hides the
     * content.
     */
    override fun onActivityResult(result: ActivityResult) {
        val binding = (target as LocationActivity).binding
        binding.loader.start()
        ViewUtils.hide(binding.content)
    }

    /**
     * cancel(false) keeps the future from starting if it hasn't yet, and does not interrupt it if
     * it is already running.
     */
    override fun onComplete(task: Task<Void>) {
        (target as ScheduledFuture<*>).cancel(false)
    }
}
