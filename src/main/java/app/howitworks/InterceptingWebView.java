package app.howitworks;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * A web view that, while interceptScroll is on, keeps its scrolling container from taking over a
 * gesture that starts on the page, so the page scrolls itself.
 */
public class InterceptingWebView extends WebView {
    private boolean interceptScroll;

    public InterceptingWebView(Context context) {
        super(context);
    }

    public boolean isInterceptScroll() {
        return interceptScroll;
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (interceptScroll && parent != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
