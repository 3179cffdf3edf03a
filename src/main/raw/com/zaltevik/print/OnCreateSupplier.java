/*
 * Implements invoke by returning whatever MainActivity$onCreate$2$2.invokeLambda returns.
 */
package com.zaltevik.print;

import q7.a;

public final class OnCreateSupplier implements a {
    @Override
    public final Object invoke() {
        return MainActivity$onCreate$2$2.invokeLambda();
    }
}
