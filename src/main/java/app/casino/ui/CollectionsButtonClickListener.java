/*
 * Opens a game collections dialog over the casino home screen when a collections button is
 * clicked. The click reads the category id from the stored category arguments, and falls back to
 * the literal "casino" when that id is empty. It then takes category translations from the home
 * fragment's pager adapter data. It passes the id, the translations and the home fragment's game
 * list into the new fragment's arguments. The home fragment becomes the dialog's listener before
 * the dialog is shown.
 */
package app.casino.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import categories.CasinoCategoryArgs;
import com.evdavio.feature.casino.domain.models.Translations;
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment;
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragmentPagerAdapter;
import com.evdavio.feature.casino.ui.views.fragments.GameCollectionsFragment;
import com.evdavio.feature.casino.domain.models.Game;
import sections.HomeSection;

import java.util.List;

public final class CollectionsButtonClickListener implements View.OnClickListener {

    public final CasinoCategoryArgs category;

    public final CasinoHomeFragment fragment;

    public CollectionsButtonClickListener(CasinoCategoryArgs casinoCategoryArgs, CasinoHomeFragment casinoHomeFragment) {
        this.category = casinoCategoryArgs;
        this.fragment = casinoHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        String str = this.category.categoryId;
        // An empty id such as "" is replaced here, so the dialog is never opened with an empty
        // category id; a null id would throw on length.
        if (str.length() == 0) {
            HomeSection homeSection = HomeSection.Casino;
            str = "casino";
        }
        CasinoHomeFragment casinoHomeFragment = this.fragment;
        CasinoHomeFragment.Companion companion = CasinoHomeFragment.Companion;
        CasinoHomeFragmentPagerAdapter adapter = casinoHomeFragment.pagerAdapter;
        CasinoHomeData homeData;
        Translations translations;
        Translations.Categories categories;
        // Falls back to empty category translations when the adapter has none yet.
        if (adapter == null || (homeData = adapter.homeData) == null || (translations = homeData.translations) == null || (categories = translations.getCategories()) == null) {
            categories = new Translations.Categories(null, null, null, null, null, null, null, null, 255, null);
        }
        // The game list is passed as the home fragment holds it at click time.
        List<Game> games = casinoHomeFragment.games;
        GameCollectionsFragment gameCollectionsFragment = GameCollectionsFragment.Companion.newInstance(new GameCollectionsFragment.GameCollectionsArgs(str, categories, games));
        // This is set before show, so callbacks from the collections fragment reach the home
        // fragment.
        gameCollectionsFragment.listener = casinoHomeFragment;
        FragmentActivity activity = casinoHomeFragment.getActivity();
        // Without an attached activity there is no fragment manager, so the click builds the
        // fragment but shows nothing.
        if (activity != null) {
            gameCollectionsFragment.show(activity.getSupportFragmentManager(), "GAME_COLLECTIONS");
        }
    }
}
