package app.push

import com.urbanairship.UAirship

/** Adds tags to those the push channel already has. */
object RememberKeys {
    fun add(tags: Set<String?>?) {
        val channel = UAirship.g().h
        channel.g(channel.f() + tags.orEmpty())
    }
}
