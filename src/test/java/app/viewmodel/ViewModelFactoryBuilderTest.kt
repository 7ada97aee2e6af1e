/*
 * Tests that ViewModelFactoryBuilder maps each class to one initializer and that the built factory
 * creates only registered classes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelFactoryBuilderTest {
    class Counter : ViewModel()
    class Other : ViewModel()

    @Test
    fun theFactoryCreatesByClassAndRefusesDuplicatesAndUnknownClasses() {
        val counter = Counter()
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(Counter::class) { counter }
        /**
         * Registering a second initializer for the same class throws at registration time.
         */
        assertThrows(IllegalArgumentException::class.java) { builder.addInitializer(Counter::class) { Counter() } }

        val factory = builder.build()
        /**
         * The factory returns the exact instance the initializer produced.
         */
        assertSame(counter, factory.create(Counter::class.java, CreationExtras.Empty))
        /**
         * A class with no initializer is refused with IllegalArgumentException.
         */
        assertThrows(IllegalArgumentException::class.java) { factory.create(Other::class.java, CreationExtras.Empty) }
    }
}
