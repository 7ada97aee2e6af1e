/*
 * Escapes bytes into printable text, emits to an EventSink so that onNext never overlaps the
 * terminal signal, replaces one component inside a list of groups, and checks element and position
 * indexes. All emit helpers for one sink must share one AtomicInteger and one ErrorAccumulator,
 * because that counter decides which caller delivers the terminal event. The instance part uses
 * kind only to choose which of three suppliers getValue reads.
 */
package app.support

import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.ComponentGroupStateModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.ComponentStateModel
import com.google.android.gms.internal.measurement.A5_2
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.P5_2
import com.google.android.gms.internal.measurement.S5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.crypto.tink.shaded.protobuf.h_2
import errors.ErrorAccumulator
import errors.ExceptionUtils
import reactive.EventSink
import rx.hooks.RxHooks
import text.Formatting
import upload.ProcessingHook
import java.util.concurrent.atomic.AtomicInteger

class UtilityDispatcher(
    val kind: Int
) : ProcessingHook {

    companion object {

        @JvmStatic
        fun escapeBytes(bytes: h_2): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b: Byte = bytes.a(i)
                // Named escapes are checked first, and other bytes in 0x20..0x7e pass through
                // unchanged. Because Byte is signed, 0x80..0xFF are negative and always get an
                // octal escape.
                when (b) {
                    '\\'.code.toByte() -> builder.append("\\\\")
                    '\''.code.toByte() -> builder.append("\\'")
                    '"'.code.toByte() -> builder.append("\\\"")
                    '\u0007'.code.toByte() -> builder.append("\\a")
                    '\b'.code.toByte() -> builder.append("\\b")
                    '\u000c'.code.toByte() -> builder.append("\\f")
                    '\n'.code.toByte() -> builder.append("\\n")
                    '\r'.code.toByte() -> builder.append("\\r")
                    '\t'.code.toByte() -> builder.append("\\t")
                    '\u000b'.code.toByte() -> builder.append("\\v")
                    else -> if (b >= 0x20 && b <= 0x7e) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Octal escape of the sign-extended byte
                        builder.append('\\')
                        // The masks keep only the low eight bits, so byte 0xFF (-1) yields \377
                        // and 0x01 yields \001.
                        builder.append((((b.toInt() ushr 6) and 3) + 0x30).toChar())
                        builder.append((((b.toInt() ushr 3) and 7) + 0x30).toChar())
                        builder.append(((b.toInt() and 7) + 0x30).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun drainComplete(
            s: EventSink,
            wip: AtomicInteger,
            errors: ErrorAccumulator,
        ) {
            // Only the caller that moves wip away from 0 emits the terminal event. If emitNext
            // holds wip at 1, this call raises it to 2, and emitNext then delivers the terminal
            // event after its onNext.
            if (wip.getAndIncrement() == 0) {
                val ex = ExceptionUtils.terminate(errors)
                if (ex != null) {
                    s.onError(ex)
                } else {
                    s.onComplete()
                }
            }
        }

        @JvmStatic
        fun tryTerminateWithError(
            s: EventSink,
            error: Throwable,
            wip: AtomicInteger,
            errors: ErrorAccumulator,
        ) {
            // When addError returns false, the error bypasses the sink and goes to
            // RxHooks.handleError instead.
            if (ExceptionUtils.addError(errors, error)) {
                // This uses the same wip gate as drainComplete, so at most one terminal signal
                // reaches s from these helpers.
                if (wip.getAndIncrement() == 0) {
                    s.onError(ExceptionUtils.terminate(errors))
                }
            } else {
                RxHooks.handleError(error)
            }
        }

        @JvmStatic
        fun emitNext(
            s: EventSink,
            value: Any?,
            wip: AtomicInteger,
            errors: ErrorAccumulator,
        ) {
            // Reading wip first skips the CAS when it is already non-zero. A value that arrives
            // while another onNext runs, or after termination, is dropped rather than queued.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                s.onNext(value)
                // For example, wip goes from 0 to 1, a completion during onNext raises it to 2,
                // and the decrement leaves 1, so this call emits onComplete or the accumulated
                // error.
                if (wip.decrementAndGet() != 0) {
                    val ex = ExceptionUtils.terminate(errors)
                    if (ex != null) {
                        s.onError(ex)
                    } else {
                        s.onComplete()
                    }
                }
            }
        }

        @JvmStatic
        fun replaceComponent(
            components: ArrayList<ComponentGroupStateModel>,
            componentGroupStateId: Int,
            componentStateKey: String,
            replaceBlock: (ComponentStateModel) -> ComponentStateModel,
        ): ComponentGroupStateModel? {
            // Both the id and the key must match, so a group with the right id that lacks the key
            // is skipped in favour of a later one.
            val groupWithComponent = components.firstOrNull {
                val hasKey = it.components.any { component -> component.key == componentStateKey }
                it.id == componentGroupStateId && hasKey
            }

            val componentToReplace = groupWithComponent?.components?.first { it.key == componentStateKey }
            val componentToReplaceIndex = if (groupWithComponent?.components != null && componentToReplace != null) groupWithComponent.components.indexOf(componentToReplace) else -1
            if (groupWithComponent != null && componentToReplace != null && componentToReplaceIndex > -1) {
                val replaceWith = replaceBlock(componentToReplace)
                val copyComponents = groupWithComponent.components.toMutableList()
                copyComponents[componentToReplaceIndex] = replaceWith
                // The copy replaces the group in place in the caller's list. For example, group id
                // 1 with keys a and b, given key "b", puts replaceBlock(b) at index 1 of a new
                // component list.
                components[components.indexOf(groupWithComponent)] =
                    groupWithComponent.copy(components = copyComponents)
                return groupWithComponent
            }
            return null
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is 0 <= index < size, and a negative index is reported before a
            // negative size is checked.
            if (index < 0 || index >= size) {
                val message = when {
                    index < 0 -> {
                        Formatting.format("%s (%s) must not be negative", "index", index)
                    }
                    // This branch is reached only when index >= 0, so a negative size throws
                    // IllegalArgumentException instead of an index error.
                    size < 0 -> {
                        throw IllegalArgumentException("negative size: $size")
                    }
                    else -> { // index >= size
                        Formatting.format("%s (%s) must be less than size (%s)", "index", index, size)
                    }
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid positions satisfy 0 <= start <= end <= size, and end may equal size, so start
            // 5, end 5, size 5 passes.
            if (start < 0 || end < start || end > size) {
                // The start is blamed first, then the end, then their order, so start 2, end 1,
                // size 5 reaches the last message.
                val message = if (start < 0 || start > size) {
                    badPositionIndex(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndex(end, size, "end index")
                } else {
                    // end < start
                    Formatting.format(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            // Called only for an out-of-range value, so the final branch assumes index > size.
            return when {
                index < 0 -> {
                    Formatting.format("%s (%s) must not be negative", desc, index)
                }
                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }
                else -> { // index > size
                    Formatting.format("%s (%s) must not be greater than size (%s)", desc, index, size)
                }
            }
        }
    }

    override fun getValue(): Any? = when (kind) {
        2 -> (B5_2.b.get() as A5_2).j()
        3 -> (t4_2.b.get() as w4_2).a()
        else -> (P5_2.b.get() as S5_2).c()
    }
}
