package J7

import B.L_2
import B7.G_2
import kotlin.jvm.internal.FunctionReferenceImpl

/** function reference to the register function of [b_2] */
object a : FunctionReferenceImpl(
    3,
    b_2::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), (Any?, Any?, Any?) -> Any? {
    /**
     * the third argument is not used. The clause must be a b_2 and the select a
     * SelectImplementation, or the casts throw.
     */
    override fun invoke(clause: Any?, select: Any?, param: Any?): Any? {
        val timeout = clause as b_2
        val instance = select as SelectInstance<*>
        val timeMillis = timeout.a
        // a zero or negative timeout selects immediately without starting a timer.
        if (timeMillis <= 0L) {
            // nothing to wait for: select right away
            (instance as SelectImplementation<*>).e = Unit
            return Unit
        }
        val action = L_2(7, instance, timeout)
        val implementation = instance as SelectImplementation<*>
        val context = implementation.a_3
        // keep the timer's handle so it is released with the select
        implementation.c = G_2.n(context).e(timeMillis, action, context)
        return Unit
    }
}
