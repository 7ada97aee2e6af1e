/*
 * Dispatches clicks for three different views through one class, where the integer type chosen at
 * construction decides how target and argument are cast and what the click does.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evdavio.feature.auth.ui.views.fragments.twofa.TotpOptinFragment;

import app.flows.Flow2;
import app.gameactions.GameLaunchAction;
import app.games.GameLauncher;
import gamesearch.GameItem;
import calrinex.PellaDexRowItem;
import databinding.BetBuilderToggleRow;
import filters.EachWayBestToggleEvent;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CalrinexWonTodayHolder calrinexWonTodayHolder = (CalrinexWonTodayHolder) this.target;
                PellaDexRowItem item = (PellaDexRowItem) calrinexWonTodayHolder.getItem();
                BetBuilderToggleRow toggleRow = (BetBuilderToggleRow) this.argument;
                // Type 0 writes the second toggle's checked state into the row item, then posts an
                // event with the same value, so listeners see what the item now holds.
                item.secondSelected = toggleRow.calrinexWonTodaySecond.isChecked();
                calrinexWonTodayHolder.bus.post(new EachWayBestToggleEvent(toggleRow.calrinexWonTodaySecond.isChecked()));
                return;
            case 1:
                TotpOptinFragment.Companion companion = TotpOptinFragment.Companion;
                // Type 1 opens the string argument as a URI through a VIEW intent started from the
                // fragment, so the system chooses the app that shows it.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) this.argument));
                ((TotpOptinFragment) this.target).startActivity(intent);
                return;
            default:
                // Any other type sends a launch request for the game item on the launcher's event
                // flow, always with the LAUNCH_GAME launch type.
                Flow2 events = ((GameLauncher) this.target).events;
                GameLaunchAction.LaunchType launchType = GameLaunchAction.LaunchType.LAUNCH_GAME;
                GameItem gameItem = (GameItem) this.argument;
                events.send(new GameLaunchAction(gameItem, launchType));
                return;
        }
    }
}
