/*
 * Runs one of ten deferred actions on an untyped target, chosen by integer code. The actions
 * toggle refresh indicators, fail a callback completer, scroll a form, schedule a startup
 * callback, record an app-start metric once, and perform a one-time step on a DRM session-manager
 * entry. They also push a flag to two trace targets and cancel a task's future. Unlike
 * SwitchCallRunnable, it has no try block, so only unchecked exceptions can leave run.
 */
package app.velderio.ui;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment;
import com.evdavio.feature.casino.ui.views.fragments.ViewPagerFragment;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

import futures.CallbackAdapter;

import hosting.LifecycleHost;

import app.push.AirshipStartupCallback;

import databinding.RegistrationBinding;

import tasks.CancellableTask;

import timing.MetricsClock;

import tracestate.TraceState;
import tracestate.ViewState;

public final class SwitchRunnable implements Runnable {
    public final int action;
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                ((BaseListFragment) obj).getSwipeRefreshLayout().setRefreshing(false);
                return;
            case 1:
                CallbackAdapter.CompleterCallback completer = (CallbackAdapter.CompleterCallback) obj;
                // Code 1 completes the callback with an exception carrying a fixed message, so
                // whatever waits on it sees a failure rather than a result.
                completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 2:
                RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                ((RegistrationBinding) ((RegistrationFragment) obj).getBinding()).scrollView.smoothScrollTo(0, 0);
                return;
            case 3:
                LifecycleHost lifecycleHost = (LifecycleHost) obj;
                lifecycleHost.getClass();
                // Code 3 builds an AirshipStartupCallback from the host and action code 4, then
                // passes it to the host's scheduler instead of running it here.
                AirshipStartupCallback airshipStartupCallback = new AirshipStartupCallback(lifecycleHost, 4);
                lifecycleHost.scheduler.schedule(airshipStartupCallback);
                return;
            case 4:
                ((DashMediaSource) obj).z(false);
                return;
            case 5:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                // Code 5 records only once: on the first run o is null and receives a fresh
                // MetricsClock, and later runs find o set and return at once.
                if (appStartTrace.o == null) {
                    appStartTrace.o = new MetricsClock();
                    TraceMetric.Builder newBuilder = TraceMetric.newBuilder();
                    // The metric spans from b().timestamp to the new clock o; it is added to the
                    // builder held in d, and that builder is then passed to appStartTrace.d.
                    newBuilder.setName("_experiment_preDrawFoQ");
                    newBuilder.i(appStartTrace.b().timestamp);
                    newBuilder.j(appStartTrace.b().durationTo(appStartTrace.o));
                    TraceMetric build = newBuilder.build();
                    TraceMetric.Builder traceBuilder = appStartTrace.d;
                    traceBuilder.d(build);
                    appStartTrace.d(traceBuilder);
                    return;
                }
                return;
            case 6:
                DefaultDrmSessionManager.c_2 reference = (DefaultDrmSessionManager.c_2) obj;
                // Code 6 is guarded by the c flag. The first run calls f(a) on session b when one
                // exists, removes the entry from this$0.m and sets c, so repeated runs do nothing.
                if (!reference.c) {
                    DrmSession drmSession = reference.b;
                    if (drmSession != null) {
                        drmSession.f(reference.a);
                    }
                    reference.this$0.m.remove(reference);
                    reference.c = true;
                    return;
                }
                return;
            case 7:
                // Code 7 pushes the view state's enabled flag to both targets of its trace state,
                // the first target and then the second.
                ViewState viewState = (ViewState) obj;
                TraceState traceState = viewState.traceState;
                boolean enabled = viewState.enabled;
                traceState.firstTarget.update(enabled);
                traceState.secondTarget.update(enabled);
                return;
            case 8:
                int i = ViewPagerFragment.staticMarker;
                ((ViewPagerFragment) obj).getRefreshLayout().setRefreshing(true);
                return;
            default:
                ((CancellableTask) obj).future.cancel(true);
                return;
        }
    }
}
