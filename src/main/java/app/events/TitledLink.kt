/*
 * Carries a record id and URI string; constructed together with a title.
 */
package app.events

class TitledLink(val recordId:Long, title :String, val uri: String)
