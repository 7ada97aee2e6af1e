/*
 * RxJava Consumer that dispatches each emitted value by the variant fixed at construction, casting
 * target to a different type per case. Variants 1 and 5 call a DialogCallbackDispatcher, and 4 and
 * any unlisted variant call a MultiCaseLambda. Variant 0 passes the value as a Throwable to an
 * ErrorLogFunction, 2 calls a FullJalvedorPresenter.EventCallback, and 3 updates a
 * StakeAndObbeVikViewModel.
 */
package app.handlers;

import app.async2.MultiCaseLambda;

import app.ui.callbacks2.DialogCallbackDispatcher;

import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter;
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment;
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel;

public final class EventConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Object target;

    public EventConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        switch (this.variant) {
            case 0:
                ((ErrorLogFunction) target).invoke((Throwable) obj);
                return;
            case 1:
                ((DialogCallbackDispatcher) target).invoke(obj);
                return;
            case 2:
                ((FullJalvedorPresenter.EventCallback) target).invoke(obj);
                return;
            case 3:
                // The emitted value is not read here. loading is set to false before success is
                // set to true, in that order.
                StakeAndObbeVikViewModel stakeAndObbeVikViewModel = (StakeAndObbeVikViewModel) target;
                stakeAndObbeVikViewModel.loading.setValue(Boolean.FALSE);
                stakeAndObbeVikViewModel.success.setValue(Boolean.TRUE);
                return;
            case 4:
                CasinoHomeFragment.Companion companion = CasinoHomeFragment.Companion;
                ((MultiCaseLambda) target).invoke(obj);
                return;
            case 5:
                ((DialogCallbackDispatcher) target).invoke(obj);
                return;
            default:
                ((MultiCaseLambda) target).invoke(obj);
                return;
        }
    }
}
