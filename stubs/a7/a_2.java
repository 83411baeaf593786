// Stand-in: the obfuscated name under which the first commit's injectors use dagger.MembersInjector.
package a7;

public interface a_2<T> extends dagger.MembersInjector<T> {
}
