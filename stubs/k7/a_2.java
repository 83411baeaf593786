// Stand-in: the obfuscated name under which the first commit's injectors use javax.inject.Provider.
package k7;

public interface a_2<T> extends javax.inject.Provider<T> {
}
