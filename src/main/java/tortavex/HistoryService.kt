package tortavex

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's history reports, one per owner (see [HistoryOwner.key]). */
interface HistoryService {

    /** The owner's report as it stands: none yet, being generated, or ready to download. */
    @GET("history/{owner}/report")
    suspend fun report(@Path("owner") owner: String): HistoryItem

    /** Asks for a new report of the owner's history; answers its status. */
    @POST("history/{owner}/report")
    suspend fun generate(@Path("owner") owner: String): HistoryItem
}
