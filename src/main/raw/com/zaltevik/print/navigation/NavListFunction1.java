/*
 * Turns a DocumentSelectionViewModel into a callback that takes a list. The kind picks one of five
 * upload, file or page handlers. The argument is cast to a raw List and handed over together with
 * the view model.
 */
package com.zaltevik.print.navigation;

import java.util.List;

import app.print3.DocumentSelectionViewModel;

import ui.ItemAction;

// Shared lambda class for list callbacks; kind selects which body runs.
public final class NavListFunction1 implements ItemAction {
    public final int kind;
    public final DocumentSelectionViewModel session;

    public NavListFunction1(DocumentSelectionViewModel session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Every branch casts the same way, so a non-List argument throws
                // ClassCastException whatever the kind.
                List items = (List) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.onUploadUrisSelected(session, items);
            }
            case 1: {
                List items = (List) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$15.onUploadUrisDropped(session, items);
            }
            case 2: {
                List items = (List) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.onFilesSelected(session, items);
            }
            case 3: {
                List items = (List) arg;
                return ZaltevikNavHostKt$ZaltevikNavHost$7$2$1$5.onFilesDropped(session, items);
            }
            // Kinds outside 0 to 3 reach onPagesSelected.
            default: {
                List items = (List) arg;
                return ZaltevikNavHostKt.onPagesSelected(session, items);
            }
        }
    }
}
