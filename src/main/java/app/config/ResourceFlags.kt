/*
 * Reads one boolean flag from resources, once, at construction.
 */
package app.config

import android.content.res.Resources

class ResourceFlags(resources: Resources) {
    val enabled: Boolean = resources.getBoolean(R.bool.flag_store_resources)
}
