/*
 * Composable body that renders a ticket screen as a card. It builds a top bar from the content
 * action and a body lambda from the ticket, state, context, scope, view model and navigator state.
 * It then passes these, together with SheetLayout.composableBottomBar and the theme's surface
 * color, to CardComponent.render. The fields are only stored and forwarded; all work happens in
 * invoke during composition.
 */
package app.issues;

import account.ui.ActionComposable;
import android.content.Context;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.compose.StateHolder;
import app.compose.lambda.ComposableLambda;
import app.compose.lambda.ComposableLambdaKt;
import app.coroutine.CoroutineScope;
import app.core2.Unit;
import app.models.Issue;
import app.theme.CardComponent;
import app.theme.NavigatorState;
import app.theme.TextStyleDefaults;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;
import app.ui.Action;
import app.ui.SuspendFunction2;

public final class TicketContent implements SuspendFunction2 {
    public final NavigatorState theme;
    public final IssueDetailViewModel viewModel;
    public final Issue ticket;
    public final StateHolder state;
    public final Context context;
    public final CoroutineScope scope;
    public final Action content;

    public TicketContent(Action content, StateHolder state, Issue ticket, Context context, CoroutineScope scope, IssueDetailViewModel viewModel, NavigatorState theme) {
        this.content = content;
        this.state = state;
        this.ticket = ticket;
        this.context = context;
        this.scope = scope;
        this.viewModel = viewModel;
        this.theme = theme;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Composer composer = (Composer) value;
        // The second argument is an integer flag. When its low two bits equal 2 and the composer
        // reports skipping, i is 0 and rendering is skipped; any other combination renders.
        // Example: flags 6 (low bits 2) while skipping gives 0, and flags 7 (low bits 3) gives 1.
        int i = (((Number) continuation).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping() ? 1 : 0;
        if (i != 0) {
            ComposableLambda composableBottomBar = SheetLayout.composableBottomBar;
            Action action = this.content;
            // The top bar wraps the content action in an ActionComposable of kind 3. Fixed integer
            // keys keep this lambda and the body lambda distinct in the composer.
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(-711087634, new ActionComposable(3, action), composer);
            IssueDetailViewModel viewModel = this.viewModel;
            NavigatorState theme = this.theme;
            StateHolder state = this.state;
            Issue ticket = this.ticket;
            Context context = this.context;
            CoroutineScope scope = this.scope;
            // The body lambda receives every remaining field, so changes to the ticket, state or
            // view model reach the screen content through it.
            ComposableLambda bodyLambda = ComposableLambdaKt.composableLambda(644481815, new TicketScreenContent(state, ticket, context, scope, viewModel, theme), composer);
            float getElevation = TextStyleDefaults.elevation;
            CompositionLocalKey colorsKey = ThemeLocals.localColors;
            // The surface color is read from the enclosing composition's theme colors through
            // consume, so the card follows the surrounding theme. The trailing integers are passed
            // through unchanged.
            CardComponent.render(composableBottomBar, null, topBar, bodyLambda, 0.0f, null, TextStyleDefaults.colors(((ThemeColors) ((ComposerImpl) composer).consume(colorsKey)).surface, 0L, 0L, composer, 30), composer, 3462, 178);
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Moves the composer past the current group without emitting anything, which keeps its
            // position consistent when nothing is rendered.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
