/*
 * Concrete subclass of AbstractMockFactory that adds nothing to it.
 */
package app.mocking

import io.mockk.impl.instantiation.AbstractMockFactory

class MockFactoryImpl : AbstractMockFactory()
