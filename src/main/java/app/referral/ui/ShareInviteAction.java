/*
 * No-argument callback with three behaviours chosen by kind: share an invite link through a
 * chooser, create a factory instance once, or fall back to the activity's back handling. The two
 * Object fields hold whatever that kind casts them to.
 */
package app.referral.ui;

import android.content.Context;
import android.content.Intent;

import androidx.navigation.A_2;

import com.evdavio.raf.v2.data.model.RafLaunch;
import com.evdavio.raf.v2.ui.ReferAFriendV2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import factory.FactoryInstanceFactory;
import factory.FactoryKey;

public final class ShareInviteAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object source;

    public ShareInviteAction(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", ((RafLaunch.FriendInvite) source).getLink());
                // A null title leaves the chooser's heading to the system; the chooser, not the
                // raw send intent, is what gets started.
                intent = Intent.createChooser(intent, null);
                ((Context) target).startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                FactoryInstanceFactory factory = (FactoryInstanceFactory) target;
                FactoryKey key = (FactoryKey) source;
                // The instance is created only while the field is null, so later calls with the
                // same factory leave it as is.
                if (factory.instance == null) {
                    factory.instance = factory.createInstance(key);
                }
                return Unit.INSTANCE;
            }
            default: {
                // onBackPressed runs only when r() returns false; when it returns true, nothing
                // else happens.
                if (!((A_2) target).r()) {
                    ((ReferAFriendV2Activity) source).onBackPressed();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
