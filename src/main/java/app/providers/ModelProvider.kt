/*
 * Declares a provider contract whose one extra member hands back a ThunderbiteViewModel.
 */
package app.providers

import app.auth.validation.ThunderbiteViewModel
import common.BaseProvider

interface ModelProvider : BaseProvider {
    fun getModel(): ThunderbiteViewModel
}
