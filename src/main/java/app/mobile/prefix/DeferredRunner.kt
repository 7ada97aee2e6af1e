/*
 * Runs one of six deferred tasks chosen by kind, casting target to the type that branch needs.
 * Most branches make a single call on the target. Kind 2 clears r1_3 and passes the stored event
 * l1_3 to L, and throws if that event is missing or has the wrong action. Kind 5 takes a snapshot
 * of pending key-value data while holding locks and writes it to the store after the locks are
 * released.
 */
package app.mobile.prefix

import androidx.compose.ui.platform.AndroidComposeView
import com.evdavio.core.view.mobile.dialogs.SelectMobileNumberPrefixDialog
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.ixrerex.defaultui.view.ScanFragment
import com.ixrerex.defaultui.view.`ScanFragment$animatedDrawableCallback$1`
import databinding.DialogMobilePrefixBinding
import keyvalues.KeyValueMetadata
import state.StateHolder
import tasks.TaskRunner
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch

class DeferredRunner(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as SelectMobileNumberPrefixDialog
                val binding = dialog.binding as DialogMobilePrefixBinding
                binding.rvPrefixCountries.r0(0)
            }
            1 -> {
                val stateHolder = target as StateHolder
                stateHolder.setState(2)
            }
            2 -> {
                val composeView = target as AndroidComposeView
                composeView.r1_3 = false
                // The !! throws NullPointerException when no event is stored, and an action mask
                // other than 10 throws IllegalStateException.
                val hoverExitEvent = composeView.l1_3!!
                if (hoverExitEvent.getActionMasked() == 10) {
                    composeView.L(hoverExitEvent)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            3 -> {
                DatadogRumMonitor.b(target as CountDownLatch)
            }
            4 -> {
                `ScanFragment$animatedDrawableCallback$1`.a(target as ScanFragment)
            }
            5 -> {
                val pendingKeys = target as KeyValueMetadata.PendingKeys
                pendingKeys.queuedWrite.set(null)
                var reordered: Map<String, String>? = null
                synchronized(pendingKeys) {
                    // Only a marked reference holds data waiting to be written. The mark is
                    // cleared after the copy, so a later run finds nothing marked and does not
                    // write the same data again.
                    if (pendingKeys.pending.isMarked) {
                        val gHeaders = pendingKeys.pending.reference
                        synchronized(gHeaders) {
                            // The map is copied while its own lock is held, so the write below
                            // gets a read-only snapshot that later edits to data cannot change.
                            reordered = Collections.unmodifiableMap(HashMap(gHeaders.data))
                        }
                        val markableReference = pendingKeys.pending
                        markableReference.set(markableReference.reference, false)
                    }
                }
                // The store write happens after both locks are released and is skipped when
                // nothing was marked.
                reordered?.let {
                    val metadata = pendingKeys.`this$0`
                    metadata.store.write(metadata.storeKey, it, pendingKeys.isInternal)
                }
            }
            else -> {
                val taskRunner = target as TaskRunner
                taskRunner.runPending()
            }
        }
    }
}
