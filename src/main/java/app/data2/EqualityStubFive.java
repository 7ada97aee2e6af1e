/*
 * Final class overriding both equals and hashCode inherited from Object.
 */
package app.data2;

public final class EqualityStubFive {
  @Override
  public final boolean equals(Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
