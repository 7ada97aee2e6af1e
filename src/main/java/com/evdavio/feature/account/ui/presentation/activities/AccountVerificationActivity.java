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
import com.evdavio.feature.account.ui.presentation.presenters.AccountVerificationPresenter;
import com.evdavio.feature.account.ui.presentation.views.AccountVerificationView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The account verification (KYC) screen: a scrolling column of verification cards, a progress
 * view while data loads or a document uploads, and an error view with a retry.
 */
public class AccountVerificationActivity extends AppCompatActivity implements AccountVerificationView, DisposeHandler.Callback {
    public final AccountVerificationPresenter presenter = new AccountVerificationPresenter();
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
        scrollView = scrollViewLazy.getValue();
        cardsLayout = findViewById(R.id.verification_cards);
        progress = findViewById(R.id.verification_progress);
        presenter.attachView(this);
        AccountApiService accountApi = API.INSTANCE.getRetrofit().create(AccountApiService.class);
        ixrerexLauncher = new IxrerexLauncher(new PermissionState(), new JumioResultUseCase(accountApi));
        ixrerexLauncher.result = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new IxrerexResultCallback(this, ixrerexLauncher));
        ixrerexLauncher.setRegistered(true);
        ixrerexLauncher.setActivity(this);
    }

    @Override
    public void handle(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        ixrerexLauncher.setActivity(null);
        disposables.clear();
        super.onDestroy();
    }

    public final AccountVerificationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
