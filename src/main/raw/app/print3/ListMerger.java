/*
 * Coroutine body that combines two Quadruple states and a name into a SavedFilesUiState. The
 * documents from the first state are chained through the option lambda, the query lambda and
 * ItemComparator, and that chain becomes the list passed first to SavedFilesUiState. The
 * unprocessed documents, option, query, all four flags, the selection set and the name are carried
 * along. invoke makes a new instance per call and returns the built state directly.
 */
package app.print3;

import app.common.SwitchLambda;
import app.persistence.ConnectionQueryAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import java.util.List;
import java.util.Set;

public final class ListMerger extends SuspendLambda implements Function4 {
    public Quadruple first;
    public Quadruple second;
    public String name;

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Quadruple firstArg = (Quadruple)p1;
        Quadruple secondArg = (Quadruple)p2;
        String nameArg = (String)p3;
        // Arity 4 matches Function4: three values, plus the continuation carried in p4.
        ListMerger merger = new ListMerger(4, (Continuation)p4);
        merger.first = firstArg;
        merger.second = secondArg;
        merger.name = nameArg;
        return merger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        Quadruple firstState = this.first;
        Quadruple secondState = this.second;
        String name = this.name;
        // The first state's slots must hold, in order, a List, a PrintOption, a String and a
        // Boolean, which is the layout ProfileBuilder packs. A different layout fails with
        // ClassCastException here.
        List documents = (List)firstState.first;
        PrintOption option = (PrintOption)firstState.second;
        String query = (String)firstState.third;
        boolean firstFlag = ((Boolean)firstState.fourth).booleanValue();
        // The second state holds three Booleans and a Set, which is the layout SettingsUpdater
        // packs.
        boolean secondFlag = ((Boolean)secondState.first).booleanValue();
        boolean thirdFlag = ((Boolean)secondState.second).booleanValue();
        boolean fourthFlag = ((Boolean)secondState.third).booleanValue();
        Set selection = (Set)secondState.fourth;
        d7.x sequence = d7.q_2.c0(documents);
        SwitchLambda optionFilter = new SwitchLambda(option, 22);
        // Both wrappers receive true as their second argument. The query wrapper is built around
        // the option wrapper, so the option lambda is applied closer to the source sequence.
        x7.f_2 filtered = new x7.f_2(sequence, true, optionFilter);
        ConnectionQueryAction queryFilter = new ConnectionQueryAction(query, 5);
        x7.f_2 queried = new x7.f_2(filtered, true, queryFilter);
        ItemComparator comparator = new ItemComparator();
        List sorted = x7.i_2.q0(new n7.i_2(3, queried, comparator));
        // documents is passed a second time unprocessed, next to the processed list, so both reach
        // the UI state.
        return new SavedFilesUiState(sorted, documents, option, query, firstFlag, secondFlag, thirdFlag, fourthFlag, selection, name, 2048);
    }

    public ListMerger(int arity, Continuation completion) {
        super(arity, completion);
    }
}
