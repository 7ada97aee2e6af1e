/*
 * Copies an invite's link to the clipboard and then shows a short toast confirming the copy, as a
 * no-argument callback returning Unit.
 */
package app.referral.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import com.evdavio.bettingapp.R;
import com.evdavio.raf.v2.data.model.RafLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyInviteLinkAction implements Function0 {

    public final ClipboardManager clipboard;
    public final RafLaunch.FriendInvite invite;
    public final Context context;

    public CopyInviteLinkAction(Context context, ClipboardManager clipboard, RafLaunch.FriendInvite invite) {
        this.clipboard = clipboard;
        this.invite = invite;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The text is wrapped with empty span and paragraph-style lists, so only the plain link
        // string is placed on the clipboard.
        clipboard.setText(new AnnotatedString(invite.getLink(), java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, R.string.raf2_inviteCard_linkCopied, 0).show();
        return Unit.INSTANCE;
    }
}
