/*
 * Collects static helpers used across the app. They include argument, state and index checks that
 * throw the matching Java exceptions, a lenient %s formatter and byte escaping. Others pack
 * coordinate pairs into a Long, test text and file extensions, map primitive classes to wrapper
 * classes, and look up an alignment line for a Compose placeable. The helpers keep no state and
 * can be called in any order. The only instance behaviour is getValue, which picks one of three
 * static values by setting.
 */
package app.di.providers2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.unit.IntOffset
import androidx.datastore.preferences.protobuf.ByteString
import checks.Preconditions
import com.google.android.gms.internal.measurement.zzow
import text.StringChecks
import upload.ProcessingHook
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

class GeneralHelpers(@JvmField val setting: Int) : ProcessingHook {

    override fun getValue(): Any {
        // Settings 4 and 5 narrow their results to Int; any other setting returns the third value
        // as it comes.
        return when (setting) {
            4 -> zzow.zzq().toInt()
            5 -> zzow.zzc().toInt()
            else -> zzow.zzap()
        }
    }

    companion object {
        @JvmStatic
        fun wrapPrimitiveClass(type: Class<*>): Class<*> {
            // Primitive class objects map to their boxed types and void to Void; any other class,
            // including already boxed ones, is returned unchanged, e.g. int gives
            // java.lang.Integer.
            return if(type == Int::class.javaPrimitiveType) Int::class.javaObjectType
            else if(type == Float::class.javaPrimitiveType) Float::class.javaObjectType
            else if(type == Byte::class.javaPrimitiveType) Byte::class.javaObjectType
            else if(type == Double::class.javaPrimitiveType) Double::class.javaObjectType
            else if(type == Long::class.javaPrimitiveType) Long::class.javaObjectType
            else if(type == Char::class.javaPrimitiveType) Char::class.javaObjectType
            else if(type == Boolean::class.javaPrimitiveType) Boolean::class.javaObjectType
            else if(type == Short::class.javaPrimitiveType) Short::class.javaObjectType
            else if(type == Void.TYPE) Void::class.java
            else type
        }

        @JvmStatic
        fun findOneBasedIndex(preference: Int): Int {
            val types = intArrayOf(1, 2, 3, 4, 5, 6)
            var type = 1  // Default value if not found
            for (i in 0 until 6) {
                val currentType = types[i]
                val ordinal = currentType - 1
                if (currentType == 0) {
                    throw NullPointerException()
                }
                // Returns preference plus one when preference is 0 to 5, and 1 otherwise:
                // preference 2 matches at type 3, while 9 or -1 never match and keep the default.
                val foundType = ordinal == preference
                if (foundType) {
                    type = currentType
                    break
                }
            }
            return type
        }

        @JvmStatic
        fun packIntOffset(x: Int, y: Int): Long {
            val companion = IntOffset.Companion
            val xLong = x.toLong()
            val yLong = y.toLong()
            // x goes into the high 32 bits and y into the low 32; masking y keeps a negative y
            // from sign-extending over x, so (1, -1) packs to 0x00000001FFFFFFFF.
            val packed = xLong shl 32 or (yLong and 0xFFFFFFFFL)
            return packed
        }

        @JvmStatic
        fun containsLetterOrNonAscii(word: String): Boolean {
            var foundEvidence = false
            val charArray = word.toCharArray()
            for (i in charArray.indices) {
                val char = word[i]
                // Stops at the first character that is non-ASCII or a letter; an empty word
                // returns false.
                if (char.code >= 0x80 || Character.isLetter(char)) {
                    foundEvidence = true
                    break
                }
            }
            return foundEvidence
        }

        @JvmStatic
        fun checkArgumentWithMessage(errorMessage: String?, success: Boolean) {
            if(!success){
                // A null message becomes the text null through toString, so the exception still
                // carries a message.
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(success: Boolean) {
            if(!success){
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices are 0 until size, so size 0 rejects every index.
            if(index < 0 || index >= size){
                throw IndexOutOfBoundsException()
            }
        }

        @Suppress("EXPOSED_PARAMETER_TYPE")
        @JvmStatic
        fun findConstraintsAlignmentLine(placeable: LookaheadCapablePlaceable, position: AlignmentLine): Int {
            // A null child ends here with an exception, so the code below can use the child
            // directly.
            val layoutNode = placeable.child
            if (layoutNode == null) {
                Preconditions.fail("Child of $placeable cannot be null when calculating alignment line")
                throw NullPointerException()
            }
            val measureResult = placeable.measureResult
            // Int.MIN_VALUE is returned when neither this placeable nor its child provides the
            // line, or when the recorded value is null.
            var linePos = Int.MIN_VALUE
            // A line already in this placeable's own measure result is returned as recorded,
            // without consulting the child.
            if (measureResult.alignmentLines.containsKey(position)) {
                val value = measureResult.alignmentLines[position]
                if (value != null) {
                    linePos = value
                }
            } else {
                val childPos = layoutNode.get(position)
                if (childPos != Int.MIN_VALUE) {
                    // The flags are set before replace and cleared right after it, so only that
                    // one placement runs in the shallow, alignment-only mode; the child's position
                    // is read after this placement.
                    layoutNode.isShallowPlacing = true
                    placeable.isPlacingForAlignment = true
                    placeable.replace()
                    layoutNode.isShallowPlacing = false
                    placeable.isPlacingForAlignment = false
                    // A horizontal line is offset by the child's y and any other line by its x;
                    // e.g. a child line at 20 with the child placed at y 8 yields 28.
                    val positionOnAlignedLine = when (position) {
                        is HorizontalAlignmentLine -> layoutNode.position.y
                        else -> layoutNode.position.x
                    }
                    linePos = childPos + positionOnAlignedLine
                }
            }
            return linePos
        }

        @JvmStatic
        fun checkNotNullState(obj: Any?) {
            if(obj == null){
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkNotNullStateWithMessage(obj: Any?, errorMessage: String?) {
            if(obj == null){
                throw IllegalStateException(errorMessage)
            }
        }

        @JvmStatic
        fun roundOffset(value: Long): Long {
            // Unpacks the Offset, rounds each axis with Math.round (ties toward positive infinity)
            // and packs the results like packIntOffset; Offset(1.5, -2.5) becomes x 2, y -2.
            val x = Math.round(Offset(value).x)
            val y = Math.round(Offset(value).y)
            val companion = IntOffset.Companion
            val xLong = x.toLong()
            val yLong = y.toLong()
            val packed = xLong shl 32 or (yLong and 0xFFFFFFFFL)
            return packed
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            val MISSING = "Exception during lenientFormat for "
            val LENIENT_FORMAT_REGEX = "%s"
            // The arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>

            for (index in values.indices) {
                val indexedElement = values[index]
                val indexedElementAlt: String

                if (indexedElement == null) {
                    indexedElementAlt = "null"
                } else {
                    // A toString that throws is logged and replaced by a marker of the form
                    // <ClassName@hash threw ExceptionName>, so one bad argument does not abort the
                    // message.
                    indexedElementAlt = try {
                        indexedElement.toString()
                    } catch (e: Exception) {
                        val objectToString = indexedElement.javaClass.name + "@" +
                            Integer.toHexString(System.identityHashCode(indexedElement))

                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, MISSING + objectToString, e)

                        StringBuilder("<").append(objectToString).append(" threw ")
                            .append(e.javaClass.name)
                            .append(">")
                            .toString()
                    }
                }

                values[index] = indexedElementAlt
            }

            // The capacity assumes 16 characters per argument plus the template; it only sizes the
            // buffer.
            val builder = StringBuilder(values.size * 16 + template.length)

            var templateStart = 0

            var i = 0

            while (i < values.size) {

                // Only the literal %s is a placeholder, and other % sequences are copied as text;
                // lenientFormat("a %s b %s", 1) leaves the second %s in place and returns a 1 b
                // %s.
                val placeholderStart = template.indexOf(LENIENT_FORMAT_REGEX, templateStart)

                if (placeholderStart == -1) {

                    break

                }

                builder.append(template, templateStart, placeholderStart)

                builder.append(values[i])

                // Moves past the two characters of %s.
                templateStart = placeholderStart + 2

                i++

            }

            // The template tail after the last used placeholder is copied in full, including any
            // unused placeholders.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if(i < values.size){
                builder.append(" [")
                // For example, lenientFormat("x %s", 1, 2, 3) gives x 1 [2, 3].
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            val result = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // byteAt gives a signed byte, so values 0x80 and above arrive negative and fall to
                // the octal branch.
                val b = input.byteAt(i).toInt()
                when (b) {
                    // Quotes and backslash are always escaped.
                    '\''.code /* '\'' */ -> result.append("\\'")
                    '"'.code /* '\"' */ -> result.append("\\\"")
                    '\\'.code /* '\\' */ -> result.append("\\\\")

                    // Control characters with a short escape use it.
                    '\u0007'.code /* '\a' */ -> result.append("\\a")
                    '\b'.code /* '\b' */ -> result.append("\\b")
                    '\u000C'.code /* '\f' */ -> result.append("\\f")
                    '\n'.code /* '\n' */ -> result.append("\\n")
                    '\r'.code /* '\r' */ -> result.append("\\r")
                    '\t'.code /* '\t' */ -> result.append("\\t")
                    0x0B /* '\v' */ -> result.append("\\v")

                    else ->
                        if (b >= 0x20 && b < 0x7F) {
                            result.append(b.toChar())
                        } else {
                            // Anything else is written as a three-digit octal escape
                            result.append('\\')
                            // Digits are built by adding to 48, the code of '0'; masking the top
                            // digit to two bits makes byte 0xFF, read as -1, come out as \377.
                            result.append((48 + (b ushr 6 and 3)).toChar())
                            result.append((48 + (b ushr 3 and 7)).toChar())
                            result.append((48 + (b and 7)).toChar())
                        }
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun checkStateWithMessage(errorMessage: String?, success: Boolean) {
            if(!success) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(success: Boolean) {
            if(!success) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun spreadBits(value: Int): Int {
            val low = 0x12492492 and value
            val high = 0x24924924 and value
            return (value and 0xC9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
        }

        @JvmStatic
        fun fileExtension(filePath: String?): String {
            var extension = ""

            // Returns an empty string when the path has no text or no dot. Otherwise it returns
            // the part after the last dot, lowercased with Locale.US and trimmed of characters at
            // or below space. So Photo.JPG gives jpg and archive.tar.gz gives gz.
            if(StringChecks.hasText(filePath)) {
                val index = filePath!!.lastIndexOf(".")
                if(index != -1) {
                    extension = filePath.substring(index + 1)
                        .lowercase(Locale.US)
                        .trim { it <= ' ' }
                }
            }

            return extension
        }
    }
}
