/*
 * Binds Game entities to an INSERT OR REPLACE statement, so a row conflicting on a unique key is
 * replaced instead of failing. The SQL from b() lists 29 columns in the same order as the 1-based
 * indices that d() binds, so adding or reordering a column requires changing both together.
 * Booleans are bound as 1 or 0, and the jackpot id list is converted through the holder's
 * converters before binding.
 */
package app.dispatch2

import casinogames.Game
import com.evdavio.feature.casino.domain.database.CasinoDatabase_Impl

class GameInsertAdapter(
    val holder: JalvedorTarget,
    database: CasinoDatabase_Impl,
) : s4.e<Game>(database) {

    /**
     * There are 29 positional placeholders, one per column, and `order` is backquoted because it
     * is an SQL keyword.
     */
    public override fun b(): String =
        "INSERT OR REPLACE INTO `Game` (`disabledByProvider`,`gameId`,`componentId`,`gameSearchCategoryId`,`hasFunMode`," +
                "`hasVideoStreaming`,`largeAnimatedImage`,`largeBingoImage`,`largeImage`,`largeLiveCasinoImage`," +
                "`regularAnimatedImage`,`regularBingoImage`,`regularImage`,`regularLiveCasinoImage`,`ribbon`,`sourceString`," +
                "`studioId`,`tickersId`,`tileStyleInt`,`title`,`jackpotId`,`jackpotIds`,`useAnimation`,`useLargeImage`," +
                "`useWideTile`,`videoFallbackImage`,`videoUrl`,`isUserLogged`,`order`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Index n binds the nth column named in b(), so each value here must stay aligned with that
     * list.
     */
    public override fun d(
        statement: w4.d_2,
        entity: Game,
    ) {
        // A true disabledByProvider is bound as 1L and false as 0L; the other boolean columns
        // follow the same rule.
        statement.o0(1, if (entity.disabledByProvider) 1L else 0L)
        statement.o0(2, entity.gameId)
        statement.o0(3, entity.componentId)
        statement.o0(4, entity.gameSearchCategoryId)
        statement.o0(5, if (entity.hasFunMode) 1L else 0L)
        statement.o0(6, if (entity.hasVideoStreaming) 1L else 0L)
        statement.f0(7, entity.largeAnimatedImage)
        statement.f0(8, entity.largeBingoImage)
        statement.f0(9, entity.largeImage)
        statement.f0(10, entity.largeLiveCasinoImage)
        statement.f0(11, entity.regularAnimatedImage)
        statement.f0(12, entity.regularBingoImage)
        statement.f0(13, entity.regularImage)
        statement.f0(14, entity.regularLiveCasinoImage)
        statement.f0(15, entity.ribbon)
        statement.f0(16, entity.sourceString)
        statement.o0(17, entity.studioId)
        statement.o0(18, entity.tickersId)
        statement.o0(19, entity.tileStyleInt)
        statement.f0(20, entity.title)
        statement.o0(21, entity.jackpotId)
        // jackpot ids are stored as a comma-separated string
        val jackpotIdsValue = holder.converters.fromLongList(entity.jackpotIds)
        // When the converter returns null, index 22 goes through a separate call instead of being
        // bound as a string.
        if (jackpotIdsValue == null) {
            statement.A0(22)
        } else {
            statement.f0(22, jackpotIdsValue)
        }
        statement.o0(23, if (entity.useAnimation) 1L else 0L)
        statement.o0(24, if (entity.useLargeImage) 1L else 0L)
        statement.o0(25, if (entity.useWideTile) 1L else 0L)
        statement.f0(26, entity.videoFallbackImage)
        statement.f0(27, entity.videoUrl)
        statement.o0(28, if (entity.isUserLogged) 1L else 0L)
        // The order field fills the 29th and last placeholder, matching the final column of the
        // statement.
        statement.o0(29, entity.order)
    }
}
