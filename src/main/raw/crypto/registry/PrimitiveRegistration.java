/*
 * Runs one-time registration when the class is first initialized: it builds a map of primitive
 * factories, then passes AeadKeyManager.INSTANCE to n_2.h and, when N4.a.a() is false, a new h
 * built from F_2 and a factory list to n_2.f. The class is abstract and has no instance members,
 * so its only behavior is this static block.
 */
package crypto.registry;

import A.k_2;

import J4.n_2;

import K4.f_2;
import K4.h;

import V4.F_2;
import V4.s0;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public abstract class PrimitiveRegistration {
    public static final int DEFAULT_VERSION = 0;

    static {
        f_2[] factories = {new f_2(J4.c_2.class, 9)};
        HashMap hashMap = new HashMap<>();
        f_2 pf = factories[0];
        if (hashMap.containsKey(pf.a)) {
            String str2 = k_2.D(pf.a, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(str2);
        } else {
            hashMap.put(pf.a, pf);
            Class<?> primitiveClass = factories[0].a;
            DesugarCollections.unmodifiableMap(hashMap);
            int configNameFieldNumber = s0.CONFIG_NAME_FIELD_NUMBER;

            try {
                n_2.h(AeadKeyManager.INSTANCE);
                // the key factory is only registered outside of FIPS mode
                if (!N4.a.a()) {
                    f_2[] keyFactories = {new f_2(J4.c_2.class, 9)};
                    n_2.f(new h(F_2.class, keyFactories, 8), true);
                }
            } catch (GeneralSecurityException e2) {
                // Wrapping the GeneralSecurityException this way makes class initialization fail,
                // so later uses of the class get NoClassDefFoundError.
                throw new ExceptionInInitializerError(e2);
            }
        }
    }
}
