package instances

/** The object an [holders.InstanceHolder] holds. */
interface HeldInstance
