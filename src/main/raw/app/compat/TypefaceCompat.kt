/*
 * Implements several callback interfaces and OnFailureListener in one class, with the variant
 * number choosing how e and h behave. The companion's createTypeface turns a family name, weight
 * and style into an Android Typeface, and j and n build on it. Most other overrides are empty,
 * return fixed values or read the clock.
 */
package app.compat

import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

/**
 * Shared implementation of several callbacks; [variant] selects the behaviour
 * where they differ.
 */
open class TypefaceCompat(val variant: Int) :
    A1.t_2, B.u_2, D3.f_2, V3.a, W4.j_2, C2.c_2, b2.o_2, d5.d_2, OnFailureListener {

    /**
     * Discards both arguments and always uses variant 14, so e builds a Signature and h takes its
     * thread-starting branch.
     */
    constructor(first: Int, second: Int) : this(14)

    companion object {
        /** Uses [Typeface.DEFAULT] for an unnamed request in normal weight and style. */
        fun createTypeface(familyName: String?, fontWeight: A1.q_2, fontStyle: Int): Typeface {
            // Only style 0 with weight A1.q_2.c and no family name short-circuits to
            // Typeface.DEFAULT.
            if (fontStyle == 0) {
                if (fontWeight == A1.q_2.c && familyName.isNullOrEmpty()) {
                    return Typeface.DEFAULT
                }
            }
            val androidStyle = C.e_2.x(fontWeight, fontStyle)
            return if (!familyName.isNullOrEmpty()) {
                Typeface.create(familyName, androidStyle)
            } else {
                Typeface.defaultFromStyle(androidStyle)
            }
        }
    }

    override fun a(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun b(): B.J_2? = null

    override fun c(config: B.J_2?) {}

    override fun d(action: z.w_2?): I4.a = E.i_2.c(z.U_2())

    /**
     * Variant 10 returns a KeyFactory and every other variant a Signature; a null provider uses
     * the default provider lookup, and an unknown algorithm throws NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun e(algorithm: String, provider: Provider?): Any = when (variant) {
        10 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
        else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

    override fun f(): Boolean = true

    override fun g() {}

    /**
     * Variant 18 passes v5.g_2's class to the container and returns a new variant-0 instance;
     * otherwise it adds an entry to the v5.a object and starts a daemon thread, which does not
     * keep the process alive.
     */
    override fun h(container: q3.i_2): Any = when (variant) {
        18 -> {
            container.c(v5.g_2::class.java)
            TypefaceCompat(0)
        }
        else -> {
            val cleaner = v5.a()
            val cleanupAction = X1.a(2)
            val queue = cleaner.a
            val references = cleaner.b
            references.add(v5.l_2(cleaner, queue, references, cleanupAction))
            val cleanupTask = E.h(14, queue, references)
            val thread = Thread(cleanupTask, "MlKitCleaner")
            thread.isDaemon = true
            thread.start()
            cleaner
        }
    }

    override fun i(value: Float): I4.a = E.k_2.c

    override fun j(family: A1.s_2, fontWeight: A1.q_2, fontStyle: Int): Typeface {
        var name = family.d
        // Example: an a_3 of 300 gives step 3 and "-light", 500 gives "-medium" and 900 gives
        // "-black"; 400, 600 and 700 add nothing, because the last test reduces to steps 8 to 10.
        val weightStep = fontWeight.a_3 / 100
        if (weightStep >= 0 && weightStep < 2) {
            name = name + "-thin"
        } else if (2 <= weightStep && weightStep < 4) {
            name = name + "-light"
        } else if (weightStep != 4) {
            if (weightStep == 5) {
                name = name + "-medium"
            } else if ((6 > weightStep || weightStep >= 8) && 8 <= weightStep && weightStep < 11) {
                name = name + "-black"
            }
        }
        var typeface: Typeface? = null
        if (name.length != 0) {
            val candidate = createTypeface(name, fontWeight, fontStyle)
            // A suffixed name that resolves to the same typeface as the default family or an
            // unnamed request counts as missing, so the plain family name is used instead.
            if (candidate != Typeface.create(Typeface.DEFAULT, C.e_2.x(fontWeight, fontStyle)) &&
                candidate != createTypeface(null, fontWeight, fontStyle)
            ) {
                typeface = candidate
            }
        }
        if (typeface == null) {
            return createTypeface(family.d, fontWeight, fontStyle)
        }
        return typeface
    }

    override fun k(): Long = System.currentTimeMillis()

    override fun l(): Rect = Rect()

    override fun m(builder: B.x0_2?) {}

    override fun n(fontWeight: A1.q_2, fontStyle: Int): Typeface = createTypeface(null, fontWeight, fontStyle)

    override fun o(listener: z.L_2?) {}

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun p(mode: Int) {}

    override fun q(first: Int, second: Int, third: Int, fourth: Int) {}

    fun isSupportedSequence(sequence: CharSequence?): Boolean = sequence is Z1.b_2

    override fun shutdown() {}
}
