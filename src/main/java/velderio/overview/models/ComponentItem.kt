package velderio.overview.models

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * One component of a sport page (an Overview or a BraraTro); sealed so a when over it is exhaustive. The server names
 * the kind in "type" (OVERVIEW, BRARATRO).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes(JsonSubTypes.Type(Overview::class, name = "OVERVIEW"), JsonSubTypes.Type(BraraTro::class, name = "BRARATRO"))
sealed interface ComponentItem
