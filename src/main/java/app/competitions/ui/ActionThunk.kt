/*
 * Runs one of several fixed actions chosen by kind against the single target, which each branch
 * casts to the type it expects, so a mismatched kind and target throws ClassCastException. Kinds 0
 * to 2 act only for their side effect and return Unit. The others return a value: a cache
 * directory, a built component, or a view lookup, and any kind above 5 builds a
 * SharedDetailComponent.
 */
package app.competitions.ui

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel.EventLevelHeader
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.MarketOutcomesViewHolder
import java.util.Objects
import moremodules.AdditionalModule
import secondarycomponent.SecondaryComponent
import secondarydependencies.SecondaryDependencies
import secondaryholder.SecondaryComponentHolder
import secondarymodules.SecondaryFactory
import sharedcomponent.SharedDetailComponent
import sharedholder.SharedComponentHolder
import sharedmodules.SharedDataModule

class ActionThunk(val target: Any, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? =
      when (kind) {
        0 -> {
          (target as Function0<*>).invoke()
          Unit
        }
        1 -> {
          (target as MarketOutcomesViewHolder).handleClick()
          Unit
        }
        2 -> {
          (target as MutableState<Boolean>).value = false
          Unit
        }
        3 -> {
          // Throws IllegalStateException with the message cacheDir == null when the context has no
          // cache directory; otherwise mkdirs makes sure the folder exists before it is returned.
          val cacheDir = checkNotNull((target as Context).cacheDir) { "cacheDir == null" }
          cacheDir.mkdirs()
          cacheDir
        }
        4 -> {
          // Throws when the holder's dependencies are null, before any component is built.
          Objects.requireNonNull((target as SecondaryComponentHolder).dependencies as SecondaryDependencies)
          val component = SecondaryComponent()
          component.provider = dagger.internal.InstanceFactory.create(SecondaryFactory())
          component
        }
        5 -> (target as EventLevelHeader).findViewById<TextView>(2131428487)
        else -> {
          val dependencies = (target as SharedComponentHolder).dependencies
          Objects.requireNonNull(dependencies)
          val additionalModule = AdditionalModule(13)
          val dataModule = SharedDataModule(0)
          SharedDetailComponent(dataModule, additionalModule, dependencies)
        }
      }
}
