package pushgateway

/** A holder of the push gateway component: the [dependencies] it is built from. */
interface PushGatewayComponentHolder {
    val dependencies: Any
}
