/*
 * Lets one Runnable class carry several unrelated deferred actions by storing a target, an
 * argument and an integer type; run casts both objects according to the type and performs that
 * action. Callers must pass objects that match their type's casts, otherwise run throws
 * ClassCastException.
 */
package app.registration;

import android.app.Activity;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment;

import app.async.AsyncValue;
import app.camera.CaptureCallbackHolder;
import app.delegates.LazyValue;
import app.labels.LabelLambda;
import app.tasks.TaskCallback;
import app.ui.messages.CustomNotification;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                // Type 0 shows the string argument as a notification over the host activity's
                // content view, and does nothing when no host activity or content view is found.
                RegistrationFragment this$0 = (RegistrationFragment) obj2;
                Activity activity = this$0.getHostActivity();
                if (activity != null) {
                    View findViewById = activity.findViewById(android.R.id.content);
                    if (findViewById != null) {
                        ((CustomNotification) ((LazyValue) this$0.notification).getValue()).show(findViewById, (String) obj);
                    }
                }
                return;
            case 1:
                ixrerex.core.v_2.b((ixrerex.core.v_2) obj2, (View) obj);
                return;
            case 2:
                // Type 2 unpacks a Pair argument and hands its first and second elements to the
                // listener reached through the target.
                androidx.media3.exoplayer.drm.a_2 eventListener = ((androidx.media3.exoplayer.j_2.a_2) obj2).this$0.h;
                Pair pair = (Pair) obj;
                eventListener.z((Integer) pair.first, (androidx.media3.exoplayer.source.h_2.b_2) pair.second);
                return;
            case 3:
                TaskCallback taskCallback = (TaskCallback) obj;
                com.google.firebase.messaging.p_2 task = (com.google.firebase.messaging.p_2) obj2;
                // Type 3 passes the task's result to onSuccess; an Exception thrown by either the
                // result lookup or onSuccess itself goes to onError instead of escaping run.
                try {
                    taskCallback.onSuccess(task.e());
                    return;
                } catch (Exception e) {
                    taskCallback.onError(e);
                    return;
                }
            case 4:
                androidx.media3.exoplayer.hls.playlist.a_2.b_2 bundle = (androidx.media3.exoplayer.hls.playlist.a_2.b_2) obj2;
                // Type 4 clears the target's flag before passing it the Uri, so that call already
                // sees the flag false.
                bundle.i = false;
                bundle.e((Uri) obj);
                return;
            case 5:
                ((CaptureCallbackHolder.CameraSessionCallback) obj2).stateCallback.onReady((CameraCaptureSession) obj);
                return;
            default:
                // Any type other than 0 to 5 treats the target as a LabelLambda and delivers the
                // AsyncValue argument to it.
                LabelLambda labelLambda = (LabelLambda) obj2;
                AsyncValue asyncValue = (AsyncValue) obj;
                labelLambda.onValue(asyncValue);
                return;
        }
    }
}
