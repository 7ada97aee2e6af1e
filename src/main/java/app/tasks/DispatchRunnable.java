/*
 * Holds a target, three argument slots and a kind code, and on run casts the slots to the types
 * that kind expects before making one call chain. Kind 0 goes to CDNCache.a, kind 1 detaches a
 * session from an o_2 and attaches a listener to a combined result, and every other kind relays
 * onCaptureProgressed.
 */
package app.tasks;

import B.M_2;

import E.g_2;
import E.n_2;

import Rp.h_2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.DeferrableSurface;

import com.ixrerex.core.cdn.CDNCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixrerex.core.y_2;

import r.N_2;
import r.o_2;

import s.f_2;

/** Runs one of several deferred actions, selected by {@code kind}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Any value besides 0 and 1 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last here; each slot must hold the type run casts it to for that kind, or run
     * throws ClassCastException.
     */
    public DispatchRunnable(Object o, Object o2, Object o3, Object o4, int i) {
        this.kind = i;
        this.target = o;
        this.first = o2;
        this.second = o3;
        this.third = o4;
    }

    @Override
    public final void run() {
        Object listener = this.third;
        Object arg2 = this.second;
        Object arg1 = this.first;
        Object object = this.target;
        switch (this.kind) {
            case 0: {
                CDNCache.a((CDNCache) object, (String) arg1, (String) arg2, (y_2) listener);
                return;
            }
            case 1: {
                o_2 captureSessionManager = (o_2) object;
                N_2 session = (N_2) arg1;
                captureSessionManager.r_3.remove(session);
                h_2 releaseResult = captureSessionManager.z(session);
                DeferrableSurface surface = (M_2) arg2;
                surface.a();
                // Combines z's result with g_2.d of the surface's e field in an n_2, then hands
                // the listener to it with an executor from D.a_2.a.
                List list = Arrays.asList(new h_2[]{releaseResult, g_2.d(surface.e)});
                n_2 combiner = new n_2<>(new ArrayList<>(list), false, D.a_2.a());
                D.b_2 executor = D.a_2.a();
                combiner.a((Gk.b_2) listener, executor);
                return;
            }
            default: {
                ((f_2.b_2) object).a.onCaptureProgressed((CameraCaptureSession) arg1, (CaptureRequest) arg2, (CaptureResult) listener);
            }
        }
    }
}
