/*
 * Runs one of five deferred actions picked by kind, taking its receiver from target and its input
 * from argument. Kinds 2 and 3 forward two fields of one object to a method on the other, and any
 * kind above 3 just calls c() on the argument.
 */
package app.ui.widgets

import Bs.k_2.b
import Cs.f_2
import android.app.Activity
import android.graphics.Point
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.sports.TabMeetingViewHolder
import jl.E_2
import p3.t_2

class SimpleRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val manager = (target as f_2).c
                val cameraInstance = manager.a
                // The callback is only armed when a camera exists and the manager's e flag is set,
                // and being one-shot it fires for a single preview frame.
                if (cameraInstance != null && manager.e) {
                    val previewCallback = manager.l
                    previewCallback.a = argument as b
                    cameraInstance.setOneShotPreviewCallback(previewCallback)
                }
            }
            1 -> {
                val holder = target as TabMeetingViewHolder
                val view = holder.tabContainer.getChildAt((argument as E_2).a)
                if (view != null) {
                    val point = Point()
                    val context = holder.context
                    (context as Activity).windowManager.defaultDisplay.getSize(point)
                    // With a 1080px screen, a 200px tab at left 900 and density 3, sideMargin is
                    // 440, the offset is (6 + 0.5).toInt() = 6 and targetX is 466.
                    val sideMargin = (point.x - view.width) / 2

                    // Centre the selected tab, shifted by 2dp
                    val targetX = view.left +
                        (2 * holder.context.resources.displayMetrics.density + 0.5f).toInt() - sideMargin

                    holder.scrollView.smoothScrollTo(targetX, 0)
                }
            }
            2 -> {
                val state = target as androidx.media3.exoplayer.drm.a_2.a_3
                val first = state.a
                (argument as androidx.media3.exoplayer.drm.a_2).c0(first, state.b)
            }
            3 -> {
                val viewStateStream = target as gr.e
                val newState = argument as gr.b_2
                viewStateStream.d(newState.a, newState.b)
            }
            else -> {
                target as p3.c_2.g_2
                (argument as t_2).c()
            }
        }
    }
}
