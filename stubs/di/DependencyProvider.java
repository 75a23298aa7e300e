// Stand-in for javax.inject.Provider (a Dagger-generated factory's get()) under a readable alias.
package di;

public interface DependencyProvider extends javax.inject.Provider<Object> {
}
