/*
 * Runnable that performs one of six posted actions chosen by kind on one untyped target. The
 * largest, kind 3, reports semantics text changes. It walks the current node map and sends text
 * both for nodes not seen before and for nodes whose first text value changed. It then rebuilds
 * the previous-snapshot map and the root snapshot for the next run. The other kinds cancel a
 * future, rerun a deferred task, finish an activity, release a counted resource when the count
 * reaches zero, or reset a favourite icon.
 */
package app.dispatch

import android.widget.ImageView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.h1_2
import androidx.compose.ui.platform.i1_2
import checks.Errors
import com.evdavio.feature.casino.ui.views.recyclerview.holders.FavouritableViewHolder
import counting.UsageCounter
import futures.FutureCombiner
import intmaps.IntKeyedMap
import intmaps.MutableIntKeyedMap
import lazy.LazyValue
import scheduling.DeferredTask
import login.ui.ActivityHost
import semantics.Properties
import semantics.PropertyConfigs
import views.ViewUtils

class UiTaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val f = target as FutureCombiner<*>; f.cancel(true) }
            // scheduled is cleared before execute() runs, so it is already false during execution.
            1 -> { val task = (target as DeferredTask.ResetRunnable).`this$0`; task.scheduled = false; task.execute() }
            2 -> (target as ActivityHost).finish()
            3 -> {
                val manager = target as androidx.compose.ui.contentcapture.a_2
                // When c() is false, nothing is reported or snapshotted, and the previous
                // snapshots stay as they were.
                if (manager.c()) {
                    val view: AndroidComposeView = manager.a
                    view.w(true)
                    manager.i(view.semanticsOwner.a(), manager.o)
                    manager.g(view.semanticsOwner.a(), manager.o)
                    val current: IntKeyedMap = manager.b()
                    val keys = current.keys
                    val metadata = current.metadata
                    // metadata holds one 64-bit word for each group of 8 slots, and lastIndex is
                    // the last group scanned. With fewer than two words, lastIndex is negative and
                    // the scan is skipped.
                    val lastIndex = metadata.size - 2
                    val previous: MutableIntKeyedMap<h1_2> = manager.n
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skip metadata groups that hold no occupied slot.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // A full group scans 8 slots and the last group scans 7. For
                                // lastIndex 2, groups 0 and 1 give (negative).inv() ushr 31 = 0,
                                // so 8 slots. Group 2 gives (-1) ushr 31 = 1, so 7 slots.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot byte below 128 marks an occupied slot, and its key
                                    // sits at group * 8 + slot. After each slot, slots shifts 8
                                    // bits to expose the next byte.
                                    if ((slots and 0xffL) < 128L) {
                                        val id = keys[(group shl 3) + slot]
                                        val oldCopy = previous.get(id)
                                        val newBounds = current.get(id) as i1_2?
                                        val node = newBounds?.a ?: Errors.fail("no value for specified key")
                                        val nodeId = node.id
                                        val config = node.config
                                        // A node with no earlier snapshot reports its text
                                        // whenever its config holds the text property.
                                        if (oldCopy == null) {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = Properties.text
                                                if (key == textKey) {
                                                    val list = PropertyConfigs.getOrNull(config, textKey)
                                                    // Only the first list element is sent. A missing or
                                                    // empty list gives null, which is sent as the string
                                                    // "null".
                                                    manager.h(nodeId, (list?.firstOrNull()).toString())
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = Properties.text
                                                if (key == textKey) {
                                                    val oldList = PropertyConfigs.getOrNull(oldCopy.a, textKey)
                                                    val oldText = oldList?.firstOrNull()
                                                    val newList = PropertyConfigs.getOrNull(config, textKey)
                                                    val newText = newList?.firstOrNull()
                                                    // Only a change in the first text element, compared
                                                    // with equals, is reported.
                                                    if (oldText != newText) {
                                                        manager.h(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // A count below 8 means the last group has just been scanned, so
                                // the walk ends.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The old snapshots are dropped only after all comparisons are done. They are
                    // then rebuilt from a fresh b(), so the next run compares against this state.
                    previous.clear()
                    val latest: IntKeyedMap = manager.b()
                    val latestKeys = latest.keys
                    val latestValues = latest.values
                    val latestMetadata = latest.metadata
                    val latestLastIndex = latestMetadata.size - 2
                    if (latestLastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - latestLastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = latestKeys[index]
                                        val bounds = latestValues[index] as i1_2
                                        previous.set(id, h1_2(bounds.a, manager.b()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == latestLastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The root snapshot and p are updated last, after every text report has been
                    // sent.
                    manager.o = h1_2(view.semanticsOwner.a(), manager.b())
                    manager.p = false
                }
            }
            4 -> {
                val counter = target as UsageCounter
                val remaining = counter.count - 1
                counter.count = remaining
                // Release happens exactly when the count reaches 0. From 1 the count becomes 0 and
                // release() runs. From 0 it becomes -1 and the call throws with the message "-1".
                if (remaining <= 0) {
                    if (remaining < 0) {
                        throw IllegalStateException(counter.count.toString())
                    }
                    counter.releaser.release()
                }
            }
            else -> {
                val h = target as FavouritableViewHolder
                // The primary icon gets fixed image and background resources and is shown. The
                // secondary icon, taken from its lazy holder, is hidden.
                h.primaryIcon().setImageResource(2131232099)
                h.primaryIcon().setBackgroundResource(2131231213)
                ViewUtils.show(h.primaryIcon())
                ViewUtils.hide((h.secondaryIcon as LazyValue).getValue() as ImageView)
            }
        }
    }
}
