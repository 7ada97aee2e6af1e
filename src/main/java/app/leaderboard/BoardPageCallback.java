package app.leaderboard;

import callbacks.ApiCallback;

import com.evdavio.apiclient.data.models.worldcup.BoardModel;
import com.evdavio.apiclient.data.models.worldcup.RankingListModel;
import com.evdavio.core.api.models.BvApiException;
import com.evdavio.core.api.models.NetworkConnectionException;
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter;

import leaderboard.LeaderboardView;

/**
 * Hands a page of a board's rankings to the row that asked (index) while the view is attached;
 * refresh tells the view to replace the board's rows rather than add to them.
 */
public final class BoardPageCallback extends ApiCallback<RankingListModel> {
    public final LeaderboardPresenter presenter;
    public final int index;
    public final boolean refresh;
    public final BoardModel board;

    public BoardPageCallback(LeaderboardPresenter presenter, int index, boolean refresh, BoardModel board) {
        this.presenter = presenter;
        this.index = index;
        this.refresh = refresh;
        this.board = board;
    }

    @Override
    public void onSuccess(RankingListModel page) {
        LeaderboardView view = presenter.data;
        if (view != null) {
            view.hideLoading();
            view.showRankings(index, board, page, refresh);
        }
    }

    @Override
    public void onApiError(BvApiException bvApiException) {
        presenter.showError(bvApiException.getMessage());
    }

    @Override
    public void onNetworkError(NetworkConnectionException networkConnectionException) {
        presenter.showError(networkConnectionException.getMessage());
    }
}
