/*
 * A callback interface that receives one Section for each onSection call.
 */
package bottombar.domain

import com.evdavio.bottombar.data.model.Section

interface SectionListener {
    fun onSection(section: Section)
}
