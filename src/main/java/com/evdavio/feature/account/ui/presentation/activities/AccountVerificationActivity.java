/*
 * Wires the verification screen to its presenter and to the identity SDK launcher. onCreate builds
 * one account service from the app's shared Retrofit for both the presenter and the SDK's result
 * use case, attaches this activity as the presenter's view, then starts the load in a coroutine.
 * The view methods below toggle the progress, rebuild or fade out cards and reveal the error view.
 * onDestroy undoes the set-up in turn.
 */
package com.evdavio.feature.account.ui.presentation.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.evdavio.core.api.API;
import app.ixrerex.launcher.IxrerexLauncher;
import app.ixrerex.launcher.IxrerexResultCallback;
import app.ixrerex.launcher.PermissionState;
import com.evdavio.apiclient.data.services.account.AccountApiService;
import disposables.DisposeHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import verification.JumioResultUseCase;

import com.evdavio.bettingapp.R;
import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2;
import com.evdavio.feature.account.ui.presentation.views.custom.KYCCardLayout;
import app.ui.listeners3.AnimatorRemoveViewListener;
import app.ui.listeners3.DispatchingClickListener;
import app.ui.listeners3.KycStrategyClickListener;
import app.ui.listeners3.PayloadClickListener;
import coroutine.ScopeProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import presenters.factory.AccountVerificationLoadAction;
import java.util.List;
import android.widget.TextView;
import n8.KycStatus;
import com.evdavio.feature.account.ui.presentation.presenters.AccountVerificationPresenter;
import com.evdavio.feature.account.ui.presentation.views.AccountVerificationView;

import app.init.AppContext;
import app.ui.dispatch.ClickHandler;
import inbox.CtaHandler;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The account verification (KYC) screen: a scrolling column of verification cards, a progress
 * view while data loads or a document uploads, and an error view with a retry.
 */
public class AccountVerificationActivity extends AppCompatActivity implements AccountVerificationView, DisposeHandler.Callback {
    public AccountVerificationPresenter presenter;
    /** Looked up on first use, so it may be posted to before the cards are shown. */
    public final Lazy<ScrollView> scrollViewLazy = LazyKt.lazy(() -> findViewById(R.id.verification_scroll_view));
    public ScrollView scrollView;
    public LinearLayout cardsLayout;
    private View progress;
    /** Starts the identity SDK and takes its result; registered while this screen is created. */
    public IxrerexLauncher ixrerexLauncher;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification);
        // Read only after setContentView: the lazy caches its first lookup, so reading it earlier
        // would keep null.
        scrollView = scrollViewLazy.getValue();
        cardsLayout = findViewById(R.id.verification_cards);
        progress = findViewById(R.id.verification_progress);
        findViewById(R.id.verification_error).setOnClickListener(new DispatchingClickListener(this, 0));
        findViewById(R.id.verification_contact_us).setOnClickListener(new ClickHandler(this, 1));
        AccountApiService accountApi = API.INSTANCE.getRetrofit().create(AccountApiService.class);
        presenter = new AccountVerificationPresenter(accountApi);
        presenter.attachView(this);
        ixrerexLauncher = new IxrerexLauncher(new PermissionState(), new JumioResultUseCase(accountApi));
        // registerForActivityResult must run while the activity is being created, before it
        // reaches STARTED; registering later throws IllegalStateException.
        ixrerexLauncher.result = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new IxrerexResultCallback(this, ixrerexLauncher));
        ixrerexLauncher.setRegistered(true);
        ixrerexLauncher.setActivity(this);
        // Shown before the load starts; only a later showProgress(false) hides it.
        showProgress(true);
        // The load runs in the scope ScopeProvider ties to the presenter, the same presenter
        // closeScope is called on in onDestroy; the empty context adds nothing to that scope's
        // own.
        BuildersKt.launch(ScopeProvider.scopeOf(presenter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AccountVerificationLoadAction(presenter, null));
    }

    @Override
    public void handle(Disposable disposable) {
        // Disposables handed in here are kept until onDestroy, where clear disposes them all yet
        // leaves the container usable.
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        presenter.closeScope();
        ixrerexLauncher.setActivity(null);
        disposables.clear();
        super.onDestroy();
    }

    /** Carries out the screen's contact-us call to action: the app's CTA navigator. */
    public final CtaHandler getContactUsHandler() {
        // The cast requires the app's Application to be AppContext; the navigator is looked up on
        // each call, not cached.
        return ((AppContext) getApplication()).getDeps().getAppComponent().ctaNavigator();
    }

    public final AccountVerificationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress(boolean show) {
        // GONE, not INVISIBLE, so the hidden progress takes no layout space.
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStrategies(List<? extends PushGatewayKYCStrategyV2> strategies) {
        // Each call replaces every card, so showing strategies twice never stacks them; an empty
        // list leaves the column empty.
        cardsLayout.removeAllViews();
        for (PushGatewayKYCStrategyV2 strategy : strategies) {
            KYCCardLayout card = new KYCCardLayout(this);
            // The strategy is the card's tag so removeStrategy can find it; findViewWithTag
            // matches by equals, so with two equal strategies the first matching card in the
            // column is the one found.
            card.setTag(strategy);
            ((TextView) card.findViewById(R.id.kyc_card_title)).setText(strategy.getTitle());
            card.findViewById(R.id.kyc_card_close).setOnClickListener(new KycStrategyClickListener(this, strategy, card));
            card.setOnCardClickListener(new PayloadClickListener(0, this, strategy));
            cardsLayout.addView(card);
        }
    }

    @Override
    public void showStatus(KycStatus status) {
        ((TextView) findViewById(R.id.verification_title)).setText(status.getVerifyingYourAccount());
    }

    @Override
    public void showError() {
        findViewById(R.id.verification_error).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeStrategy(PushGatewayKYCStrategyV2 strategy) {
        // Null when no card carries an equal tag, for example when the card was already removed or
        // never shown; then nothing happens.
        View card = cardsLayout.findViewWithTag(strategy);
        if (card != null) {
            // The card stays in the layout while it fades to alpha 0; taking it away is left to
            // the listener.
            card.animate().alpha(0f).setListener(new AnimatorRemoveViewListener(this, card));
        }
    }
}
