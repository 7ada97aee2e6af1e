/*
 * Callbacks that receive a ready option list and each newly added selection.
 */
package app.pelladex.ui

import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel

interface PellaDexCallbacks {
    fun onOptionsReady(options: ArrayList<*>)
    fun onSelectionAdded(selection: SelectionDomainModel)
}
