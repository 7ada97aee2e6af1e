package pushgateway

/** The push gateway component's own module, beside the service module. */
class PushGatewayModule
