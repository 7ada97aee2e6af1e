package events

import com.lamudi.phonefield.Country

/** Posted on the bus when a country is picked for the phone prefix. */
class CountrySelectedEvent(val country: Country)
