package containers

/** The bullet list row of a server-driven list: its [viewType] layout (container_bullet_list). */
class BulletListRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
