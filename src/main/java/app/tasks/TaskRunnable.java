/*
 * Holds a kind code, a target and one argument, and on run casts both to the types that kind
 * expects and makes one call. Any kind outside 0 to 7 uses the default, which passes a d_2 to
 * T_2.c_2.a.
 */
package app.tasks;

import J.y_2;

import O4.P_2;

import S2.E_2;

import Y4.c_2;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.google.firebase.messaging.C_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iproov.sdk.cameray.do_;
import com.ixrerex.core.cdn.CDNCache;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import r.i_2;
import r.o_2;

import y.T_2;
import y.d0_2;
import y.h_2;

/** Runs one of several deferred actions on a target, selected by {@code kind}. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Unlike DispatchRunnable, kind comes first; target and argument must match the casts of that
     * kind's branch.
     */
    public TaskRunnable(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Reached by any kind outside 0 to 7.
            default: {
                ((T_2.c_2)this.target).a((d0_2)this.argument);
                return;
            }
            case 7: {
                o_2 captureSessionManager = (o_2)this.target;
                ArrayList arrayList = (ArrayList)this.argument;
                // h is read before F runs, and finally calls k on it even when F throws.
                i_2 releasableLock = captureSessionManager.h;
                try {
                    captureSessionManager.F(arrayList);
                }
                finally {
                    releasableLock.k();
                }
                return;
            }
            case 6: {
                n7.a_2 errorDialogFragment = (n7.a_2)this.target;
                // 8 and 0 are View.GONE and View.VISIBLE: g is hidden before k's text is set, then
                // j is shown.
                errorDialogFragment.g.setVisibility(8);
                TextView textView = errorDialogFragment.k;
                String string2 = (String)this.argument;
                // An empty message falls back to the resource string for the fixed id; a null
                // argument throws at isEmpty.
                String string3 = string2.isEmpty() ? errorDialogFragment.getString(2132085098) : string2;
                textView.setText(string3);
                errorDialogFragment.j.setVisibility(0);
                View view = errorDialogFragment.l;
                if (view == null) return;
                view.setVisibility(8);
                return;
            }
            case 5: {
                do_ camera = (do_)this.target;
                Runnable runnable = (Runnable)this.argument;
                do_.c(camera, runnable);
                return;
            }
            case 4: {
                Po.h_2 taskCallback = (Po.h_2)this.argument;
                C_2 store = FirebaseMessaging.l;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                try {
                    // b sits inside the try, so an Exception thrown by a() or by b itself reaches
                    // a; Errors propagate.
                    taskCallback.b(firebaseMessaging.a());
                }
                catch (Exception exception) {
                    taskCallback.a(exception);
                }
                return;
            }
            case 3: {
                androidx.media3.exoplayer.audio.a_2 audioHandler = (androidx.media3.exoplayer.audio.a_2)this.target;
                int ignored = E_2.a_7;
                audioHandler.b.this$0.r.u((String)this.argument);
                return;
            }
            case 2: {
                P_2 futureTaskHolder = (P_2)this.target;
                Y4.a_2 cancellableFuture = (c_2)this.argument;
                // The argument is cancelled only when the holder's q.a is a Y4.a_2.b_2 instance;
                // otherwise nothing happens.
                if (!(futureTaskHolder.q.a instanceof Y4.a_2.b_2)) return;
                cancellableFuture.cancel(true);
                return;
            }
            case 1: {
                y_2 listenerHolder = (y_2)this.target;
                // The Consumer is read from the AtomicReference when run executes, not at
                // construction, so later set calls are seen; an empty reference throws
                // NullPointerException at accept.
                Consumer consumer = (Consumer)((AtomicReference)this.argument).get();
                h_2 listenerEvent = new h_2(listenerHolder);
                consumer.accept(listenerEvent);
                return;
            }
            // Kind 0 falls out of the switch to the CDNCache.a call after it, which no other
            // branch reaches because each returns.
            case 0: 
        }
        CDNCache cDNCache = (CDNCache)this.target;
        String string2 = (String)this.argument;
        CDNCache.a(cDNCache, string2);
    }
}
