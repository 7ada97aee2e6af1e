package panel

/** Whether the panel is shown. */
enum class PanelVisibility {
    VISIBLE,
    HIDDEN,
}
