/*
 * Requests the next page of suggested outcomes for a board when invoked with an index. It follows
 * the same steps as the board action but works on the presenter's outcomesLoader. It cancels,
 * shows loading if a view is attached, then executes with an OutcomesPageCallback and with params
 * of the board key and the outcomes result's next page.
 */
package app.leaderboard;

import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel;
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter;
import leaderboard.LeaderboardView;
import leaderboard.RankingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import leaderboard.LeaderboardRemote;

public final class LoadNextPageAction implements Function1 {
    public final String boardKey;
    public final String eventId;
    public final String marketId;
    public final LeaderboardPresenter presenter;
    public final SuggestedOutcomesResultModel outcomesResult;

    public LoadNextPageAction(LeaderboardPresenter presenter, String boardKey, SuggestedOutcomesResultModel outcomesResult, String eventId, String marketId) {
        this.presenter = presenter;
        this.boardKey = boardKey;
        this.outcomesResult = outcomesResult;
        this.eventId = eventId;
        this.marketId = marketId;
    }

    @Override
    public final Object invoke(Object index) {
        // A non-Integer argument fails the cast, and null fails the unboxing.
        int intValue = ((Integer) index).intValue();
        LeaderboardPresenter leaderboardPresenter = this.presenter;
        leaderboardPresenter.outcomesLoader.cancel();

        RankingView view = (LeaderboardView) leaderboardPresenter.data;
        if (view != null) {
            view.showLoading();
        }
        String eventId = this.eventId;
        String marketId = this.marketId;
        String boardKey = this.boardKey;


        // eventId and marketId travel only in the callback; the request params below carry just
        // the board key and the page.
        LeaderboardPresenter.OutcomesPageCallback asyncCallback = new LeaderboardPresenter.OutcomesPageCallback(leaderboardPresenter, intValue, boardKey, eventId, marketId);
        String nextPage = this.outcomesResult.getNextPage();
        LeaderboardRemote.Params params = new LeaderboardRemote.Params(boardKey, nextPage);

        // The view is not checked again here, so the request runs even when no view is attached.
        leaderboardPresenter.outcomesLoader.execute(asyncCallback, params);
        return Unit.INSTANCE;
    }
}
