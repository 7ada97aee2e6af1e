/*
 * Click listener that posts a leaderboard event carrying the stored leaderboard and session ids
 * onto the fragment's bus.
 */
package leaderboard;

import android.view.View;

import com.evdavio.core.bus.Bus;
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.LeaderboardFragment;

import events.LeaderboardEvent;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final LeaderboardFragment fragment;
    public final String leaderboardId;
    public final String sessionId;

    public LeaderboardClickListener(LeaderboardFragment fragment, String leaderboardId,
                                    long tabId, String sessionId) {
        this.fragment = fragment;
        this.leaderboardId = leaderboardId;
        this.sessionId = sessionId;
    }

    @Override
    public final void onClick(View view) {
        LeaderboardFragment.Companion companion = LeaderboardFragment.Companion;
        // The bus is read from the fragment at click time, not at construction, so the event goes
        // to whichever bus the fragment returns when the click happens.
        fragment.getBus().post(new LeaderboardEvent(leaderboardId, LeaderboardEvent.LeaderboardEventType.BOARDKEY, sessionId, 16));
    }
}
