package handlercontext

/** A task posted with a delay to a [HandlerHolder]'s handler; ResultHandlerLambda takes it off before it runs. */
interface DelayedRunnable : Runnable
