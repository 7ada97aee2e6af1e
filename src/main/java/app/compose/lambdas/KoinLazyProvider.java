/*
 * Function0 chosen by kind: 0 returns Unit, 1 returns the HistoryFileRepositoryImpl companion
 * instance, and any other kind throws UnknownKoinContext.
 */
package app.compose.lambdas;

import com.evdavio.tortavex.HistoryFileRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.compose.error.UnknownKoinContext;

public final class KoinLazyProvider implements Function0 {
  public final int kind;

  public KoinLazyProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return HistoryFileRepositoryImpl.Companion.getInstance();
      default:
        // Java infers the helper's type variable E as RuntimeException at this call, so invoke
        // needs no throws clause.
        return throwKoinApplicationNotStarted();
    }
  }

  // Throws the checked Koin exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> Object throwKoinApplicationNotStarted() throws E {
    throw (E) new UnknownKoinContext();
  }
}
