/*
 * Loads one page of a leaderboard board when invoked with an index, acting as a Kotlin
 * one-argument function. It cancels any running board load on the presenter and shows the loading
 * state if a view is attached. It then starts the presenter's boardLoader with a callback carrying
 * the index, refresh flag and board, and with params built from the board key and the ranking
 * list's next page.
 */
package app.leaderboard;

import com.evdavio.apiclient.data.models.worldcup.BoardModel;
import com.evdavio.apiclient.data.models.worldcup.RankingListModel;
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter;
import leaderboard.LeaderboardView;
import leaderboard.RankingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import leaderboard.LeaderboardSource;

public final class LoadBoardAction implements Function1 {
    public final BoardModel board;
    public final RankingListModel rankingList;
    public final boolean refresh;
    public final LeaderboardPresenter presenter;


    public LoadBoardAction(LeaderboardPresenter presenter, BoardModel board, RankingListModel rankingList, boolean refresh) {
        this.presenter = presenter;
        this.board = board;
        this.rankingList = rankingList;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object index) {
        // The argument must be an Integer; any other type fails the cast, and null fails the
        // unboxing.
        int intValue = ((Integer) index).intValue();
        LeaderboardPresenter leaderboardPresenter = this.presenter;
        leaderboardPresenter.boardLoader.cancel();


        // The presenter's data field must hold a LeaderboardView or null; with no view attached
        // the load still starts.
        RankingView view = (LeaderboardView) leaderboardPresenter.data;
        if (view != null) {
            view.showLoading();
        }
        BoardModel board = this.board;

        BoardPageCallback callback = new BoardPageCallback(this.presenter, intValue, this.refresh, board);
        LeaderboardSource.Params params = new LeaderboardSource.Params(board.getBoardKey(), this.rankingList.getNextPage());
        leaderboardPresenter.boardLoader.execute(callback, params);
        // Unit.INSTANCE serves as the Kotlin function's return value.
        return Unit.INSTANCE;
    }
}
