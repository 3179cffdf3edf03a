package app.scanner

import A0.M0_2
import B.L_2
import B.b0_2
import K0.p_2
import P.v_2
import android.content.Context
import java.util.concurrent.Executor
import kotlin.jvm.internal.t_2
import app.ui2.m_2
import app.print3.V_2

/**
 * One adapter serves many callback interfaces. `kind` decides which cast each method makes on
 * `target`, so a target must match its kind or the call throws ClassCastException.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : a0_2,
    N1.j_2,
    E.a,
    p.a,
    EventListener.Factory,
    e.c_2,
    Y1.e_2,
    d5.d_2,
    OnSuccessListener<Any?>,
    a3.h,
    OnFailureListener,
    OnCompleteListener<Any?> {

    constructor(fn: q7.e_2) : this(fn as t_2, 3)

    override fun a(configuration: a3.g_2): a3.i_2 {
        val context = target as Context
        val name = configuration.b
        // A null or empty name is rejected before the configuration is copied.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        val noBackupConfiguration = a3.g_2(context, name, configuration.c, true, true)
        return b3.k_2(
            noBackupConfiguration.a,
            noBackupConfiguration.b,
            noBackupConfiguration.c,
            noBackupConfiguration.d,
            noBackupConfiguration.e,
        )
    }

    override fun apply(input: Any?): I4.a {
        val function = target as M0_2
        return function.invoke(input) as I4.a
    }

    override fun c(imageReader: b0_2) {
        when (kind) {
            0 -> {
                // An image acquired here is closed right away. An IllegalStateException from
                // acquiring it is ignored.
                try {
                    val acquired: AutoCloseable? = imageReader.c()
                    if (acquired != null) {
                        s7.a.j()
                        V_2.C("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $acquired")
                        acquired.close()
                    }
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
            21 -> {
                val zslControl = target as e4.b_2
                try {
                    val image = imageReader.c()
                    if (image != null) {
                        val zsl = zslControl.e as m_2
                        zsl.n(image)
                    }
                } catch (e: IllegalStateException) {
                    V_2.n(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = ${e.message}"
                    )
                }
            }
            else -> {
                val node = target as z.V_2
                // The counter is raised under `node.a` before `g` runs, so readers holding that
                // lock see the count first.
                synchronized(node.a) {
                    node.c++
                }
                node.g(imageReader)
            }
        }
    }
    fun registerListener() {
        val observer = target as t_2
        // The read and reassignment of `p_2.g` happen under `p_2.b`, so concurrent registrations
        // cannot overwrite each other.
        synchronized(p_2.b) {
            p_2.g = d7.q_2.u0(p_2.g as List<Any?>, observer)
        }
    }

    override fun h(container: q3.i_2): Any? {
        // Kind 10 returns the wrapped object itself. Every other kind builds a new `k5.c_2` from
        // the container's dependencies.
        if (kind == 10) {
            return target
        }
        val context = container.c(Context::class.java) as Context
        val timeBase = container.c(Y4.f_2::class.java) as Y4.f_2
        return k5.c_2(
            context,
            timeBase.e(),
            container.Q<k5.d_2>(k5.d_2::class.java),
            container.i<p5.b_2>(p5.b_2::class.java),
            container.e(target as d5.s_2<Any?>) as Executor,
        )
    }

    override fun i(result: Any?) {
        val state = target as k0_2
        val itemAction = state.value as q7.c_2
        itemAction.invoke(result)
    }

    override fun o(completer: N1.i_2): Any? {
        // Each branch hands the completer to its target and returns a descriptive string.
        return when (kind) {
            1 -> {
                val future = target as J.k_2
                future.p = completer
                "SettableFuture hashCode: ${future.hashCode()}"
            }
            2 -> {
                val surfaceOutput = target as J.m_2
                surfaceOutput.U = completer
                "SurfaceOutputImpl close future complete"
            }
            6 -> {
                val implementation = target as v_2
                implementation.k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            19 -> {
                val session = target as s.k_2
                // Kind 19 passes the completer to the session's executor instead of storing it on
                // the calling thread.
                session.b.execute(L_2(24, session, completer))
                "updateSessionConfigAsync"
            }
            else -> {
                val listener = target as s.i_2
                listener.c = completer
                "RequestCompleteListener[$listener]"
            }
        }
    }
    override fun apply_2(input: Any?): O.e_2 {
        val function = target as M0_2
        return function.invoke(input) as O.e_2
    }
}
