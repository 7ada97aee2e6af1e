package containers

/** The interactive bullet item row of a server-driven list: its [viewType] layout (container_bullet_item_interactive). */
class InteractiveBulletItemRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
