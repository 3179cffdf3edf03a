/*
 * Coroutine block that asks the ScanViewModel to open a product page for the given id. The address
 * is the id appended to a fixed shop path, and a null id opens nothing. invoke builds a fresh copy
 * bound to the supplied completion and runs it at once.
 */
package app.printer;

import app.continuations.Continuation;
import app.continuations.internal.SuspendBlock;
import app.coroutines.CoroutineScope;
import app.core2.Unit;
import app.helpers.CoroutineHelpers;

import ui.SuspendFunction2;

public final class OpenProductPageSuspend extends SuspendBlock implements SuspendFunction2 {
    public final String productId;
    public final ScanViewModel browser;

    /**
     * The completion comes first in this constructor, unlike the sibling blocks, and create keeps
     * that order.
     */
    public OpenProductPageSuspend(Continuation completion, String productId, ScanViewModel browser) {
        super(2, completion);
        this.productId = productId;
        this.browser = browser;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenProductPageSuspend(completion, productId, browser);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenProductPageSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.checkResult(result);
        String productId = this.productId;
        if (productId != null) {
            // The id is appended as given. For example, an id of abc yields the fixed path
            // followed directly by abc.
            String productUrl = "https://shop.example/p/" + productId;
            browser.openUrl(productUrl);
        }

        return Unit.INSTANCE;
    }
}
