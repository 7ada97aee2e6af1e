package dns

import dnsdata.DnsRepository

/** The module that hands the splash's DNS use case its repository. */
class DnsRepositoryProvider {
    fun get(): Any = DnsRepository()
}
