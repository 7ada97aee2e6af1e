package app.context.di

/** The context part of the app's components, as [ContextModule] stands for it; no file calls a member of it yet. */
interface ContextComponent
