/*
 * Injects an object in three steps: look up a provider by the object's exact runtime class, fall
 * back to its class name, then ask the provider for a MembersInjector.Factory that builds an
 * injector for that instance and writes its fields.
 */
package inject;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance through the factory provider bound to its class (or, failing that, to its
 * class name).
 */
public final class InjectorMap<T> {
    public final Map<Class<?>, Provider<?>> injectorFactories;
    public final Map<String, Provider<?>> keyedInjectorFactories;

    public InjectorMap(Map<Class<?>, Provider<?>> injectorFactories, Map<String, Provider<?>> keyedInjectorFactories) {
        this.injectorFactories = injectorFactories;
        this.keyedInjectorFactories = keyedInjectorFactories;
    }

    public void inject(T instance) {
        // The lookup uses the exact class, so a binding for a superclass does not match a subclass
        // here.
        Provider<?> provider = injectorFactories.get(instance.getClass());
        if (provider == null) {
            provider = keyedInjectorFactories.get(instance.getClass().getName());
        }
        // This is reached only when neither map has a binding.
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
        ((MembersInjector.Factory) provider.get()).create(instance).injectMembers(instance);
    }
}
