package app.di.factory

import java.nio.file.Files
import javax.inject.Provider
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import rootcheck.RootChecker
import security.DeviceIntegrity

/** The start's device-integrity binding (kind 6): the root check runs on each get and stops it on a rooted device. */
class MultiServiceFactoryTest {

    @Test
    fun deviceIntegrityOnlyWhenNoSuBinary() {
        val bin = Files.createTempDirectory("bin").toFile()
        val factory = MultiServiceFactory(Any(), Provider { RootChecker(listOf(bin.path)) }, 6)
        assertTrue(factory.get() is DeviceIntegrity)

        bin.resolve("su").writeText("")
        assertThrows(SecurityException::class.java) { factory.get() }
        bin.deleteRecursively()
    }
}
