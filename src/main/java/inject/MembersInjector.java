package inject;

/**
 * Writes an instance's injected fields; a Factory makes one for a given instance.
 */
public interface MembersInjector {
    void injectMembers(Object instance);

    interface Factory {
        MembersInjector create(Object instance);
    }
}
