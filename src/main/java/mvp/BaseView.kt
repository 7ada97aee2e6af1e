package mvp

/**
 * A view that a presenter drives.
 */
interface BaseView
