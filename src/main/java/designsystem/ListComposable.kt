package designsystem

/** The design system's test-tag namespace: each screen adds its tags to it as an extension. */
object ListComposable
