/*
 * Static error and scheduler hooks. initScheduler calls a Callable once and rejects a null result;
 * handleError normalises a throwable and reports it through the installed errorHandler or, failing
 * that, the current thread's uncaught-exception handler.
 */
package rx.hooks;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.functions.Consumer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.internal.functions.ObjectHelper;

public final class RxHooks {
    /**
     * Volatile so a handler set on one thread is seen by others; null means no handler.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            // A null scheduler fails here. That failure, like any throwable from the callable, is
            // passed to ExceptionHelper.wrapOrThrow and rethrown.
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        }
        catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    public static void handleError(Throwable throwable) {
        // Read once so a concurrent change cannot split one call between two handlers.
        Consumer<? super Throwable> handler = errorHandler;
        // A null throwable is replaced by a new NullPointerException, which then skips the
        // wrapping below.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(throwable instanceof OnErrorNotImplementedException) && !(throwable instanceof MissingBackpressureException) && !(throwable instanceof IllegalStateException) && !(throwable instanceof NullPointerException) && !(throwable instanceof IllegalArgumentException) && !(throwable instanceof CompositeException)) {
            StringBuilder stringBuilder = new StringBuilder("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | ");
            stringBuilder.append(throwable);
            throwable = new UndeliverableException(throwable);
        }
        if (handler != null) {
            try {
                handler.accept(throwable);
                return;
            }
            catch (Throwable throwable2) {
                throwable2.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable2);
            }
        }
        // Reached with no handler installed or after a failing handler.
        throwable.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
}
