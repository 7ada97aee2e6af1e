/*
 * Base presenter holding an attached view value and an optional closeable scope; reset clears the
 * view and then closes the scope, and hasData reports whether a view is attached.
 */
package coroutine;

import java.io.IOException;

import mvp.MvpView;

public abstract class ScopedPresenter<T> {

    public RememberKeys scope;
    public T data;

    public void setData(MvpView data) {
        this.data = (T) data;
    }

    public final void closeScope() {
        RememberKeys currentScope = scope;
        if (currentScope != null) {
            try {
                currentScope.close();
                // Cleared only after a successful close; on IOException the field stays set, so a
                // later closeScope call tries again.
                this.scope = null;
            } catch (IOException e) {
                timber.log.Timber.d("Coroutine scope in " + this.getClass().getSimpleName() + " could not be closed");
            }
        }
    }

    public void reset() {
        data = null;
        closeScope();
    }

    public final boolean hasData() {
        return data != null;
    }
}
