/*
 * Plain holder for one Long group key, compared by identity.
 */
package inplay.overview.request

class EventGroupKey(val groupKey: Long)
