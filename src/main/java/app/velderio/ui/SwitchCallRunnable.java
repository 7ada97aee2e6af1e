/*
 * Dispatches one of eight deferred actions on an untyped target, chosen by integer code. The
 * actions range from toggling refresh indicators and closing a resource to building app-start
 * trace metrics and launching a presenter coroutine. Every case sits inside one try block whose
 * catch rethrows the caught Throwable unchanged through sneakyThrow, so checked exceptions leave
 * run without being wrapped. The code must match the target's runtime type, or the cast fails when
 * run executes.
 */
package app.velderio.ui;

import androidx.activity.l_2;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.drm.DefaultDrmSession;

import com.evdavio.feature.casino.ui.views.fragments.ViewPagerFragment;
import com.evdavio.feature.velderio.ui.presenters.widgets.InPlayWidgetPresenter;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

import appstate.TraceTrigger;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import coroutine.ScopeProvider;

import tasks.ClosableResource;

import timing.MetricsClock;

import widgets.InPlayLaunchBlock;

public final class SwitchCallRunnable implements Runnable {
    public final int action;
    public final Object target;

    public SwitchCallRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        try {
            Object obj = this.target;
            switch (this.action) {
                case 0:
                    ((BaseListFragment) obj).getSwipeRefreshLayout().setRefreshing(true);
                    return;
                case 1:
                    ((ClosableResource) obj).close();
                    return;
                case 2:
                    DefaultAudioSink defaultAudioSink = (DefaultAudioSink) obj;
                    // Code 2 acts only once k0 has reached 300000: it sets L1 on the object
                    // reached through s.this$0 and resets k0 to 0. Below that value, nothing
                    // changes.
                    if (defaultAudioSink.k0 >= 300000) {
                        defaultAudioSink.s.this$0.L1 = true;
                        defaultAudioSink.k0 = 0;
                        return;
                    }
                    return;
                case 3:
                    l_2.a((l_2) obj);
                    return;
                case 4:
                    MetricsClock metricsClock = AppStartTrace.v;
                    AppStartTrace appStartTrace = (AppStartTrace) obj;
                    appStartTrace.getClass();
                    // Code 4 builds a parent metric named "_as" that spans from a().timestamp to
                    // k, then collects child metrics in a list sized for three.
                    TraceMetric.Builder newBuilder = TraceMetric.newBuilder();
                    newBuilder.setName("_as");
                    newBuilder.i(appStartTrace.a().timestamp);
                    newBuilder.j(appStartTrace.a().durationTo(appStartTrace.k));
                    ArrayList arrayList = new ArrayList(3);
                    // The first child always spans from a() to i, so the list holds exactly one
                    // entry when j is null.
                    TraceMetric.Builder newBuilder2 = TraceMetric.newBuilder();
                    newBuilder2.setName("_astui");
                    newBuilder2.i(appStartTrace.a().timestamp);
                    newBuilder2.j(appStartTrace.a().durationTo(appStartTrace.i));
                    arrayList.add((TraceMetric) newBuilder2.build());
                    // When j is set, two more children split the rest of the span at j, one from i
                    // to j and one from j to k, giving three entries.
                    if (appStartTrace.j != null) {
                        TraceMetric.Builder newBuilder3 = TraceMetric.newBuilder();
                        newBuilder3.setName("_astfd");
                        newBuilder3.i(appStartTrace.i.timestamp);
                        newBuilder3.j(appStartTrace.i.durationTo(appStartTrace.j));
                        arrayList.add((TraceMetric) newBuilder3.build());
                        TraceMetric.Builder newBuilder4 = TraceMetric.newBuilder();
                        newBuilder4.setName("_asti");
                        newBuilder4.i(appStartTrace.j.timestamp);
                        newBuilder4.j(appStartTrace.j.durationTo(appStartTrace.k));
                        arrayList.add((TraceMetric) newBuilder4.build());
                    }
                    // The child list and the result of q.a() are attached to the parent before it
                    // is handed to b.c with the FOREGROUND_BACKGROUND trigger.
                    newBuilder.b(arrayList);
                    newBuilder.c(appStartTrace.q.a());
                    appStartTrace.b.c(newBuilder.build(), TraceTrigger.FOREGROUND_BACKGROUND);
                    return;
                case 5:
                    ((DefaultDrmSession) obj).f(null);
                    return;
                case 6:
                    InPlayWidgetPresenter inPlayWidgetPresenter = (InPlayWidgetPresenter) obj;
                    inPlayWidgetPresenter.getClass();
                    // Code 6 launches InPlayLaunchBlock in the scope ScopeProvider gives for this
                    // presenter, with an empty context and default start, so run returns without
                    // waiting for the block to finish.
                    BuildersKt.launch(ScopeProvider.scopeOf(inPlayWidgetPresenter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InPlayLaunchBlock(inPlayWidgetPresenter, null));
                    return;
                // Any code outside 0 to 6 treats target as a ViewPagerFragment and turns its
                // refresh indicator off.
                default:
                    int i = ViewPagerFragment.staticMarker;
                    ((ViewPagerFragment) obj).getRefreshLayout().setRefreshing(false);
                    return;
            }
        } catch (Throwable thrown) {
            // The catch covers every Throwable, including a ClassCastException from a mismatched
            // code, and rethrows each one as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is what propagates; the
        // declared RuntimeException return only lets the caller write throw and is never produced.
        throw (T) thrown;
    }
}
