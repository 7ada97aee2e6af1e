/*
 * Smoothly scrolls the registration form's scroll view to a vertical offset fixed at construction
 * when posted to run, with the horizontal position set to zero.
 */
package app.registration;

import databinding.RegistrationBinding;

import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment;

public final class ScrollRunnable implements Runnable {
    public final RegistrationBinding binding;
    public final int scrollY;

    public ScrollRunnable(RegistrationBinding registrationBinding, int i) {
        this.binding = registrationBinding;
        this.scrollY = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RegistrationFragment.Companion companion = RegistrationFragment.Companion;
        this.binding.scrollView.smoothScrollTo(0, this.scrollY);
    }
}
