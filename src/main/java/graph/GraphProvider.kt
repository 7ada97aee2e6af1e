package graph

import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider

/** The [Graph] module's provider of the app's feature flags. */
class GraphProvider(@JvmField val graph: Graph) : Provider<FeatureFlag> {
    override fun get(): FeatureFlag = provideFeatureFlag(graph)

    companion object {
        @JvmStatic
        fun provideFeatureFlag(graph: Graph): FeatureFlag = FeatureFlag.getInstance()
    }
}
