package di.content;

/** The content adapter that ContentAdapterProvider hands out, a new one on each get. */
public final class ContentAdapter {
}
