/*
 * Shows or hides the bets under one ranking on the leaderboard view, acting as a Kotlin
 * two-argument function that takes a Boolean and an Integer index. When the flag is true it turns
 * each WorldCupRankingSingleBet of the ranking into a RankingBetItem and passes the list to
 * showRankingBets. When it is false it calls hideRankingBets with the item count. Both paths
 * address the view at index plus one and do nothing when no view is attached.
 */
package app.leaderboard;

import com.evdavio.apiclient.data.models.worldcup.RankingModel;
import com.evdavio.apiclient.data.models.worldcup.WorldCupRankingSingleBet;
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter;
import coroutine.ScopedPresenter;
import leaderboard.LeaderboardView;
import leaderboard.RankingView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import leaderboardmodels.RankingBetItem;

public final class RankingUpdateAction implements Function2 {
    public final boolean inRunningOnly;
    public final LeaderboardPresenter presenter;
    public final RankingModel ranking;

    public RankingUpdateAction(LeaderboardPresenter presenter, RankingModel ranking, boolean inRunningOnly) {
        this.presenter = presenter;
        this.ranking = ranking;
        this.inRunningOnly = inRunningOnly;
    }

    @Override
    public final Object invoke(Object success, Object index) {
        boolean isSuccess = ((Boolean) success).booleanValue();
        int indexValue = ((Integer) index).intValue();

        ScopedPresenter leaderboardPresenter = this.presenter;
        RankingModel ranking = this.ranking;

        if (isSuccess) {
            RankingView view = (LeaderboardView) leaderboardPresenter.data;
            if (view != null) {
                // Positions are one higher than the incoming index, so index 0 is shown at 1.
                int i = indexValue + 1;
                List<WorldCupRankingSingleBet> itemList = ranking.getItemList();
                // Pre-sized to the list's size, or to 10 if the value is not a Collection.
                ArrayList<RankingBetItem> drawResList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemList, 10));
                int index2 = 0;
                for (Object obj : itemList) {
                    int i2 = index2 + 1;
                    // index2 only goes negative after int overflow past Integer.MAX_VALUE items,
                    // and then the Kotlin helper throws.
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    WorldCupRankingSingleBet bet = (WorldCupRankingSingleBet) obj;


                    Date betPlacementTime = bet.getBetPlacementTime();
                    Date eventStartTime = bet.getEventStartTime();
                    String marketDescription = bet.getMarketDescription();
                    List<String> legDescriptions = bet.getLegDescriptions();
                    String eventDescription = bet.getEventDescription();
                    int numberOfAccounts = bet.getNumberOfAccounts();
                    // Depends on the whole ranking, not on the item, so every item is marked first
                    // when the ranking is 1 and none is otherwise.
                    boolean isFirst = ranking.getRanking() == 1;
                    // True only for the final item: with 3 items, index2 2 gives 2 == 3 - 1.
                    boolean isLast = index2 == ranking.getItemList().size() - 1;
                    boolean inRunning = bet.getInRunning();
                    boolean inRunningOnly = this.inRunningOnly;

                    // The last two arguments are the action-wide inRunningOnly flag followed by
                    // the bet's own inRunning.
                    drawResList.add(new RankingBetItem(betPlacementTime, eventStartTime, marketDescription, legDescriptions, eventDescription, numberOfAccounts, isFirst, isLast, inRunningOnly, inRunning));
                    index2 = i2;
                }
                view.showRankingBets(i, drawResList);
            }
        } else {
            RankingView view2 = (LeaderboardView) leaderboardPresenter.data;
            if (view2 != null) {
                // With index 0 and a ranking of 4 items, this calls hideRankingBets(1, 4).
                view2.hideRankingBets(indexValue + 1, ranking.getItemList().size());
            }
        }
        return Unit.INSTANCE;
    }
}
