/*
 * Combines the entries of a keyset handle into one primitive: a runs the primary entry's primitive
 * and joins its output with that entry's prefix, and b finds candidate entries by the leading five
 * bytes before turning to the entries listed under J4.b_2.a_3. Each candidate is tried in list
 * order and the first one that succeeds gives the result.
 */
package crypto.registry;

import J4.c_2;
import J4.k_2;

import Q4.e_2;
import Q4.f_2;
import Q4.o_2;

import app.ui2.m_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAead implements c_2 {
    public final m_2 keysetHandle;
    public final w5.a primaryLock;
    public final w5.a fallbackLock;

    public KeysetAead(m_2 keysetHandle) {
        this.keysetHandle = keysetHandle;
        w5.a monitoring = o_2.a_3;
        // When the handle's d list is not empty, o_2.a is called with the handle first; either way
        // both lock fields end up holding o_2.a_3.
        if (!((T4.a) keysetHandle.d).a.isEmpty()) {
            e_2 monitoringClient = (e_2) f_2.b.a.get();
            if (monitoringClient == null) {
                monitoringClient = f_2.c;
            }
            o_2.a(keysetHandle);
            this.primaryLock = monitoring;
            this.fallbackLock = monitoring;
            return;
        }
        this.primaryLock = monitoring;
        this.fallbackLock = monitoring;
    }

    // encrypts with the primary entry and prepends its output prefix
    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        k_2 primary = (k_2) this.keysetHandle.c;
        try {
            byte[] prefix = primary.c;
            // A copy of the primary's prefix, or null when it has none, goes to s7.a.l together
            // with the primitive output, and that call's result is returned.
            byte[] concatenate = s7.a.l(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((c_2) primary.b).a(plaintext, associatedData));
            return concatenate;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }

    // tries the entries matching the 5-byte prefix first, then the entries without prefix
    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // A 6-byte input splits into a 5-byte prefix and a 1-byte body; an input of 5 bytes or
        // fewer skips this step entirely.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] nonPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (k_2 entry : (List<k_2>) this.keysetHandle.u(prefix)) {
                try {
                    byte[] result = ((c_2) entry.b).b(nonPrefix, associatedData);
                    return result;
                } catch (GeneralSecurityException e) {
                    AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Here the whole input, prefix included, goes to each entry and failures are dropped
        // without logging; only when every entry fails does the exception below end the call.
        for (k_2 entry : (List<k_2>) this.keysetHandle.u(J4.b_2.a_3)) {
            try {
                byte[] result2 = ((c_2) entry.b).b(ciphertext, associatedData);
                return result2;
            } catch (GeneralSecurityException e2) {
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
