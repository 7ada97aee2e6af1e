package search

import app.logout.UserData
import javax.inject.Provider

/** Hands on the signed-in user's [UserData], which the PIN screens' view models take. */
class SearchRepositoryProvider(private val userData: UserData) : Provider<Any> {
    override fun get(): Any = userData
}
