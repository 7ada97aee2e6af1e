/*
 * Holds one shared TypeToken for k_2, created as an anonymous subclass when the object is first
 * accessed.
 */
package app.result

import kotlin.reflect.jvm.internal.impl.load.java.k_2
import reflection.TypeKeys.TypeToken

object TypeTokens {
    val typeToken: TypeToken<k_2> =
        object : TypeToken<k_2>() {}
}
