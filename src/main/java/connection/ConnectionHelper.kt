package connection

/** The app's connection helper, as the casino notification handler takes it. */
interface ConnectionHelper
