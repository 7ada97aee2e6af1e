/*
 * Wraps a HashSet of outcome ids whose element type is unspecified.
 */
package app.messages

import java.util.HashSet

class OutcomeIdsHolder(val outcomeIds: HashSet<*>)
