package app.discovery

import app.models.Printer

/**
 * kind selects the element type and field; passing another type throws ClassCastException.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // Lowercased first, so "beta" sorts after "Alpha".
            0 -> { val a2 = a as Printer; val b2 = b as Printer; compareValues(a2.name.lowercase(), b2.name.lowercase())
            }
            // Descending: b is compared against a. A null strength counts as Int.MIN_VALUE, so 80,
            // null, 40 sorts to 80, 40, null.
            1 -> { val a2 = a as Printer; val b2 = b as Printer; compareValues(b2.signalStrength ?: Int.MIN_VALUE, a2.signalStrength ?: Int.MIN_VALUE)
            }
            2 -> { val a2 = a as Map.Entry<Int, *>; val b2 = b as Map.Entry<Int, *>; compareValues(a2.key, b2.key)
            }
            3 -> { val a2 = a as Map.Entry<Int, *>; val b2 = b as Map.Entry<Int, *>; compareValues(a2.key, b2.key)
            }
            4 -> { val a2 = a as AddressAufAbnahmeCoroutineLambda1; val b2 = b as AddressAufAbnahmeCoroutineLambda1; compareValues(a2.dateCreated, b2.dateCreated)
            }
            5 -> { val a2 = a as AddressAufAbnahmeCoroutineLambda2; val b2 = b as AddressAufAbnahmeCoroutineLambda2; compareValues(a2.dateCreated, b2.dateCreated)
            }
            6 -> { val a2 = a as AusgabeNeuGruppe; val b2 = b as AusgabeNeuGruppe; compareValues(a2.zeit, b2.zeit)
            }
            7 -> {
                val a2 = a as LagerBestellungErstellung
                val b2 = b as LagerBestellungErstellung
                compareValues(a2.date, b2.date)
            }
            else -> {
                val a2 = a as LagerBestellungErstellung
                val b2 = b as LagerBestellungErstellung
                compareValues(a2.date, b2.date)
            }
        }
    }
}
