/*
 * Serves three unrelated views with one click listener class, where the integer type given at
 * construction fixes how target and argument are cast: a yes/no radio row, a navigation item, and
 * a leaderboard reload.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ScrollView;

import com.evdavio.apiclient.data.models.navigation.NavigationItem;
import com.evdavio.core.bus.Bus;
import com.evdavio.core.cta.CtaModel;
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.LeaderboardBaseFragment;

import jalvedor.action.JalvedorAction;
import app.jalvedor.JalvedorActionEvent;
import app.cta.RememberKeys;
import navigation.NavigationHolder;
import app.pricechange.PriceChangeConstants;
import app.velderio.binding.PellaDexRadioRow;
import viewutils.ViewVisibility;
import filters.YesOptionSelectedEvent;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public LeaderboardClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                PellaDexRadioRow pellaDexRadioRow = (PellaDexRadioRow) this.target;
                // Type 0 checks yes and unchecks no explicitly so the pair stays mutually
                // exclusive, then announces the yes choice on the bus held by the argument.
                pellaDexRadioRow.yesOptionButton.setChecked(true);
                pellaDexRadioRow.noOptionButton.setChecked(false);
                ((GetFilteredGamesUseCase) this.argument).bus.post(new YesOptionSelectedEvent());
                return;
            case 1:
                NavigationHolder navigationHolder = (NavigationHolder) this.target;
                // Type 1 always posts a price change event first; a second event built from the
                // item's call to action follows only when the item has one, so an item without a
                // CTA yields just the first event.
                navigationHolder.bus.post(new JalvedorActionEvent(PriceChangeConstants.PriceChangeEvents.INSTANCE));
                CtaModel cta = ((NavigationItem) this.argument).getCta();
                if (cta != null) {
                    JalvedorAction a = RememberKeys.toEvent(cta, null);
                    JalvedorActionEvent event = new JalvedorActionEvent(a);
                    Bus bus = navigationHolder.bus;
                    bus.post(event);
                    return;
                }
                return;
            default:
                int i = LeaderboardBaseFragment.DEFAULT_POSITION;
                LeaderboardBaseFragment this$0 = (LeaderboardBaseFragment) this.target;
                // Any other type reloads the fragment and then shows the scroll view, skipping the
                // show step when no scroll view was supplied.
                this$0.reload();
                ScrollView scrollView = (ScrollView) this.argument;
                if (scrollView != null) {
                    ViewVisibility.show(scrollView);
                    return;
                }
                return;
        }
    }
}
