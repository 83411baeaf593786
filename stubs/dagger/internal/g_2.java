// Stand-in: the obfuscated name under which the first commit's factories use dagger.internal.Preconditions.
package dagger.internal;

public final class g_2 {
  private g_2() {
  }

  public static <T> T e(T instance) {
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
