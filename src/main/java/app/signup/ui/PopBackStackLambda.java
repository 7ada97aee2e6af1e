package app.signup.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.A_2;

/**
 * kind is stored, but both branches make the same call on navController, so either value behaves
 * the same.
 */
public final class PopBackStackLambda implements Function0
{
    public final int kind;
    public final A_2 navController;

    public PopBackStackLambda(A_2 navController, int kind)
    {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                navController.r();
                return Unit.INSTANCE;
            default:
                navController.r();
                return Unit.INSTANCE;
        }
    }
}
