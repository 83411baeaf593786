// Stand-in: the obfuscated name under which the first commit's factories use dagger.internal.Factory;
// it is a k7.a_2 too, so a factory can be handed on where a provider is wanted.
package dagger.internal;

public interface d_2<T> extends Factory<T>, k7.a_2<T> {
}
