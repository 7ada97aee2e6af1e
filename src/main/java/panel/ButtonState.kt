package panel

/** Whether a panel button can be tapped. */
enum class ButtonState {
    ENABLED,
    DISABLED,
}
