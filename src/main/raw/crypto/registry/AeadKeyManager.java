/*
 * Provides one shared instance, passed to n_2.h by PrimitiveRegistration, whose b wraps a keyset
 * handle in a KeysetAead; a and c both report J4.c_2, and logger receives the message KeysetAead.b
 * writes when a prefix-matched entry throws.
 */
package crypto.registry;

import J4.m_2;

import java.util.logging.Logger;

public final class AeadKeyManager implements m_2 {
    public static final Logger logger;
    static {
        logger = Logger.getLogger(AeadKeyManager.class.getName());
    }

    public static final AeadKeyManager INSTANCE;
    static {
        INSTANCE = new AeadKeyManager();
    }

    @Override
    public final Class a() {
        return J4.c_2.class;
    }

    @Override
    public final Object b(q3.m_2 keysetHandle) {
        return new KeysetAead(keysetHandle);
    }

    @Override
    public final Class c() {
        return J4.c_2.class;
    }
}
