package app.settings

import app.splash.domain.User
import javax.inject.Provider

/** Hands on the user it was given, as the splash's factory asks for it. */
class UserProvider(private val user: User) : Provider<User> {
    override fun get(): User = user
}
