package splash

/** The splash's update controller is its lifecycle observer: it holds startup for the app store. */
typealias AppUpdateController = splashlifecycle.SplashLifecycleObserver
