/*
 * Runs one of two actions on a SupportBotViewModel, chosen by kind, and returns I_2.a either way.
 */
package app.assistant;

import androidx.lifecycle.Z_2;

import app.core2.I_2;

import app.support.chat.ResetStateAction;
import app.support.chat.SupportBotViewModel;

public final class SessionStarter implements q7.a {

    public final int kind;
    public final SupportBotViewModel viewModel;

    public SessionStarter(SupportBotViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes Z_2.g(viewModel), two nulls, a new ResetStateAction over the view model
        // and 3 to B7.G_2.y. Any other kind calls submit(null) instead.
        switch (kind) {
            case 0:
                SupportBotViewModel viewModel = this.viewModel;
                B7.G_2.y(Z_2.g(viewModel), null, null, new ResetStateAction(viewModel, null), 3);
                return I_2.a;
            default:
                this.viewModel.submit(null);
                return I_2.a;
        }
    }
}
