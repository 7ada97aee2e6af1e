/*
 * Holds the context and activity class name that RenbeLorCtaHandler launches.
 */
package renbelor

import app.init.AppContext

class RenbeLorNavigation(
    val appContext: AppContext,
    val activityClassName: String,
)
