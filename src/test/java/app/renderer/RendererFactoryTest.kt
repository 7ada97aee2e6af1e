/*
 * Checks that RendererFactory, built with a new Bus and an empty FeatureFlag map, returns the
 * matching renderer type for known container layouts and null for layout id 0, which matches none.
 */
package app.renderer

import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import containers.GridViewRenderer
import containers.InfoContainerRenderer
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RendererFactoryTest {

    @Test
    fun aLayoutGetsItsRendererAndAnUnknownLayoutNone() {
        val factory = RendererFactory(Bus(), FeatureFlag(emptyMap()))
        assertTrue(factory.getRenderer(R.layout.container_info) is InfoContainerRenderer)
        assertTrue(factory.getRenderer(R.layout.container_gridview) is GridViewRenderer)
        assertNull(factory.getRenderer(0))
    }
}
