package signatures

import com.bumptech.glide.load.Key
import java.util.concurrent.ConcurrentHashMap

/** The app version's cache key of each package, made once per package and kept for the process. */
object ApplicationVersionKeys {
    val keysByPackage = ConcurrentHashMap<String, Key>()
}
