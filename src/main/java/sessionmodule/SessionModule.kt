package sessionmodule

import session.SessionSource

/** The session's module: the signed-in session's storage, as the login's session handler takes it. */
object SessionModule {
    @JvmStatic
    fun sessionConfig(source: SessionSource): SessionSource = source
}
