package dnsdata

/** The splash's DNS repository; the DNS use case takes it, no file calls a member of it. */
class DnsRepository
