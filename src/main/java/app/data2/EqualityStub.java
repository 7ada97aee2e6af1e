package app.data2;

/**
 * Equality and hashing are unsupported; both methods throw a {@link NullPointerException}.
 */
public final class EqualityStub {
    /**
     * Any call throws NullPointerException, so instances cannot serve as hash keys.
     */
    @Override
    public boolean equals(Object valueFlag) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
