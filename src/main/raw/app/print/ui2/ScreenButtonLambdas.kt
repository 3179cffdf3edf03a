/*
 * Renders one of three composable contents, chosen by the kind fixed at construction, with one
 * shared instance per kind kept in the companion. Kind 0 is a single semi-bold text line, and kind
 * 1 is a full-width row of three feature entries. Any other kind renders a row with a text label
 * followed by a 20 dp icon.
 */
package app.print.ui2

import M0.c_2
import T0.l0_2
import T0.y_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.print.theme.getThemeBackground
import d0.j_2
import app.printer.ui.L_2
import app.print3.O_2
import app.print3.s_2
import app.print3.v_2
import w0.g4_2

class ScreenButtonLambdas(private val kind: Int) {
    companion object {
        /**
         * A new instance with kind 3 or higher renders the same as buttonLambda, because every
         * kind other than 0 and 1 takes the last branch.
         */
        val textButtonLambda = ScreenButtonLambdas(0)
        val cardLambda = ScreenButtonLambdas(1)
        val buttonLambda = ScreenButtonLambdas(2)
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (this.kind) {
            0 -> {
                Text("I already have an account", color = getThemeBackground(), fontWeight = FontWeight.SemiBold)
            }
            1 -> {
                // Three feature entries separated by thin vertical dividers
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 18.dp),
                    horizontalArrangement = j_2.f,
                    verticalAlignment = c_2.k,
                ) {
                    // All three entries pass the same two colours and the same N(Modifier, 1.0f)
                    // modifier, and only the icon, title and text differ, so a colour change must
                    // be made in all three calls.
                    HeroSection(L_2.R(), l0_2.d(4292932350L), l0_2.d(4278355143L), "Secure", "Your documents are private and protected.", com.google.android.recaptcha.internal.a.N(Modifier, 1.0f))
                    // Dividers go only between entries, so three entries get two spacers, each 1
                    // dp wide and 90 dp tall; adding an entry needs another spacer in front of it.
                    Spacer(Modifier.height(90.dp).width(1.dp).background(l0_2.d(4294047225L)))
                    HeroSection(s_2.d(), l0_2.d(4292932350L), l0_2.d(4278355143L), "History", "Track and manage all your print jobs easily.", com.google.android.recaptcha.internal.a.N(Modifier, 1.0f))
                    Spacer(Modifier.height(90.dp).width(1.dp).background(l0_2.d(4294047225L)))
                    HeroSection(v_2.J(), l0_2.d(4292932350L), l0_2.d(4278355143L), "Cloud", "Access your documents anytime.", com.google.android.recaptcha.internal.a.N(Modifier, 1.0f))
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = j_2.e,
                    verticalAlignment = c_2.l,
                ) {
                    // The label comes first and the icon follows after an 8 dp gap, and both use
                    // the same y_2.c colour.
                    Text("Continue with Google", color = y_2.c, fontWeight = A1.q_2.f, style = g4_2.a.current.h)
                    Spacer(Modifier.width(8.dp))
                    Icon(O_2.B(), null, Modifier.size(20.dp), tint = y_2.c)
                }
            }
        }
    }
}
