package messaging

import app.init.AppDependencies
import com.evdavio.feature.inbox.ui.di.components.CustomerInboxComponentImpl
import components.ComponentProvider

/** The messaging feature module: the components it registers at start, built from [dependencies]. */
class MessagingComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(CustomerInboxComponentImpl(dependencies.appComponent))
}
