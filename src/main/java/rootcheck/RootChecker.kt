package rootcheck

import java.io.File

/** The device's root check: [runCheck] throws when an `su` binary stands in one of [paths]. */
class RootChecker(private val paths: List<String> = listOf("/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/data/local/xbin", "/data/local/bin")) {

    fun runCheck() {
        val su = paths.map { File(it, "su") }.firstOrNull { it.exists() }
        if (su != null) throw SecurityException("Rooted device: ${su.path}")
    }
}
