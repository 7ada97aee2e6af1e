package mocks

import logging.AppLogger

/**
 * Binds a test double to a real object when the build carries one: the named class, if present,
 * is created with the object it stands in for. Builds without it keep the real behaviour.
 */
object MockBinder {

    fun bind(target: Any, mockClassName: String): Any? {
        val mockClass = try {
            Class.forName(mockClassName)
        } catch (e: ClassNotFoundException) {
            return null
        }
        return try {
            mockClass.getConstructor(target.javaClass).newInstance(target)
        } catch (e: ReflectiveOperationException) {
            AppLogger.error(e)
            null
        }
    }
}
