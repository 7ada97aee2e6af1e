/*
 * Pops the captured NavController's back stack once per invocation and returns Unit.
 */
package app.signup.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class PopBackStackLambda implements Function0
{
    public final int kind;
    public final NavController navController;

    public PopBackStackLambda(NavController navController, int kind)
    {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke()
    {
        // Kind 0 and every other kind take the same action, and the Boolean result of popBackStack
        // is dropped.
        switch (kind) {
            case 0:
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
