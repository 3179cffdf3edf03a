/*
 * Orders two focus nodes. A node that passes k_2.H0 sorts before one that doesn't. When both pass,
 * their l1.f_2.x results are walked up through u() into top-down paths, and the first entries that
 * differ are compared by v().
 */
package app.focus

import D.k_2
import R0.z_2
import java.util.Comparator
import l1.K_2

object FocusOrderComparator : Comparator<z_2> {
    override fun compare(a: z_2, b: z_2): Int {
        if (!k_2.H0(a) || !k_2.H0(b)) {
            if (k_2.H0(a)) {
                return -1
            }
            return if (k_2.H0(b)) {
                1
            } else {
                0
            }
        }
        val aAncestors = l1.f_2.x(a)
        val bAncestors = l1.f_2.x(b)
        if (aAncestors == bAncestors) {
            return 0
        }

        // Paths from the root down to each layout node.
        val aPath = mutableListOf<K_2>()
        val bPath = mutableListOf<K_2>()

        var lca = aAncestors
        while (null != lca) {
            aPath.add(0, lca)
            lca = lca.u()
        }
        lca = bAncestors
        while (null != lca) {
            bPath.add(0, lca)
            lca = lca.u()
        }

        // Example: paths of 3 and 5 entries give size 2, so indices 0 to 2 are checked. If none of
        // them differ, the loop ends and the exception below is thrown.
        val size = minOf(aPath.size - 1, bPath.size - 1)
        for (i in 0..size) {
            if (aPath[i] != bPath[i]) {
                val aIndexPath = aPath[i].v()
                val bIndexPath = bPath[i].v()
                return aIndexPath.compareTo(bIndexPath)
            }
        }

        throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
    }
}
