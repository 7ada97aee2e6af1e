/*
 * Two function objects: one builds a message naming a class reference when called, the other calls
 * l on its held object and returns true.
 */
package app.mocking

import androidx.compose.foundation.text.selection.l_2
import mockcore.ClassNameFormat
import reflection.CtaClassReference

class EmptyInstanceMessageFunction(private val signature: CtaClassReference<*>) : () -> String {
    override fun invoke(): String = "Building empty instance ${ClassNameFormat.describe(signature)}"
}

class EmptyInstanceMessageFunction2(private val configurationObfuscator: l_2) : () -> Boolean {
    override fun invoke(): Boolean {
        configurationObfuscator.l()
        return true
    }
}
