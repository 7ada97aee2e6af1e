package exchangerate

/** The exchange-rate converter that Koin hands out, one instance per resolution. */
class ExchangeRateConverterImpl
