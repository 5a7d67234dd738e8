/*
 * Class loading registers a DispatchAdapter with the shared Registrar's entries, built from
 * BaseEntity(2) and the value 4 under the default registry key.
 */
package app.startup;

import app.dispatch.BaseEntity;

import registration.Registrar;
import registration.RegistryState;

import keys.RegistryKeys;

import measure.RegistryKey;

import adapters.DispatchAdapter;

public abstract class StartupRegistry {
    public static volatile RegistryState registry;

    static {
        // The static block runs once per class load, the first time StartupRegistry is
        // initialised.
        Registrar registrar = Registrar.INSTANCE;
        RegistryKey key = RegistryKeys.defaultKey();
        BaseEntity baseEntity = new BaseEntity(2);
        registrar.getClass();
        registrar.entries.register(key, new DispatchAdapter(baseEntity, 4));
    }
}
