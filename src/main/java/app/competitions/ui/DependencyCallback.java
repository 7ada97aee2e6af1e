/*
 * Acts as a no-argument supplier whose result depends on kind. Kinds 0 and 1 return Unit. Kind 2
 * fetches SignUpEntryPoint from ServiceLocator and returns what it provides, and any other value
 * does the same with FooterEntryPoint.
 */
package app.competitions.ui;

import com.evdavio.feature.footer.ui.views.FooterView;
import com.evdavio.signup.ui.views.SignUpActivity;

import locator.ServiceLocator;
import footerdi.FooterEntryPoint;
import signupdi.SignUpEntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyCallback implements Function0 {

    public final int kind;


    public DependencyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2: {
                int stability = SignUpActivity.STABILITY;
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // resolve is called statically with the shared INSTANCE passed in; this class
                // keeps no reference to the result, so each invoke performs a new lookup.
                SignUpEntryPoint entryPoint = (SignUpEntryPoint) ServiceLocator.resolve(locator, SignUpEntryPoint.class);
                return entryPoint.provide();
            }
            default: {
                int stability = FooterView.ZERO_VALUE;
                ServiceLocator locator = ServiceLocator.INSTANCE;
                FooterEntryPoint entryPoint = (FooterEntryPoint) ServiceLocator.resolve(locator, FooterEntryPoint.class);
                return entryPoint.provide();
            }
        }
    }
}
