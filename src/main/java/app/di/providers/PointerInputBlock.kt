package app.di.providers

import app.di4.Provider2

/** The binding that hands out the authenticated migration to the migration use case. */
interface PointerInputBlock : Provider2<Any?>
