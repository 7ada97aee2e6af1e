/*
 * Creates objects for a factory selected by id. For id 0 it takes a component and creation extras,
 * gets the offers view model and starts its OffersLoadJob in that view model's scope before
 * returning it. Every other id hands both arguments to provideInstance.
 */
package app.banner.compose

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.evdavio.core.api.di.provideInstance
import component.OffersComponent
import viewmodel.OffersLoadJob

class FactoryLambda(val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val component = p1 as OffersComponent
                val extras = p2 as CreationExtras
                val viewModel = component.offersViewModel()
                // Starts the view model's initial work as soon as it is created
                pw.f_2.c(viewModel.viewModelScope, null, null, OffersLoadJob(viewModel, null), 3)
                viewModel
            }
            else -> provideInstance(p1 as ey.a_2, p2 as ay.a_2)
        }
    }
}
