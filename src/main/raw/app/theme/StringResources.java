/*
 * Holds the light and dark colour schemes and three value providers, and defines the ZaltevikTheme
 * composable that ties them together. When its first branch is not taken, ZaltevikTheme picks the
 * colour scheme, ZaltevikStatusColors and SemanticColors that match isDarkTheme, and builds a
 * Spacing. It binds those last three to colorProvider, shapeProvider and spacingProvider, and
 * wraps the chosen scheme and the content in a ScreenContent. In every case it then registers a
 * ThemeUpdater carrying the same arguments.
 */
package app.theme;

import A0.F0_2;
import A0.I0_2;
import A0.m_2;
import A0.t_2;
import A0.v1_2;

import app.assistant.ScreenContent;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.composables.ThemeUpdater;

import app.factory.LazyProvider;

import w0.m0_2;
import w0.o0_2;

/**
 * Theme composable providing the colour scheme, status colours, semantic colours and spacing.
 */
public abstract class StringResources {

  // Zero slots are filled with library defaults selected by the two trailing masks.
  public static final m0_2 lightTextStyle = o0_2.e(
      ColorTokens.lightPrimary,
      ColorTokens.lightSurface,
      ColorTokens.lightPrimaryContainer,
      ColorTokens.darkPrimaryContainer,
      0L,
      ColorTokens.lightSecondary,
      ColorTokens.lightSurface,
      ColorTokens.lightSecondaryContainer,
      ColorTokens.darkSecondaryContainer,
      ColorTokens.lightTertiary,
      ColorTokens.lightSurface,
      ColorTokens.lightTertiaryContainer,
      ColorTokens.darkTertiaryContainer,
      ColorTokens.lightBackground,
      ColorTokens.lightOnSurface,
      ColorTokens.lightSurface,
      ColorTokens.lightOnSurface,
      ColorTokens.lightSurfaceVariant,
      ColorTokens.lightOnSurfaceVariant,
      0L,
      0L,
      0L,
      ColorTokens.lightError,
      ColorTokens.lightSurface,
      ColorTokens.lightErrorContainer,
      ColorTokens.darkErrorContainer,
      ColorTokens.darkOnSurfaceVariant,
      ColorTokens.lightOutlineVariant,
      0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
      -264765424, 15);

  // Slots not set from ColorTokens take the library's dark defaults.
  public static final m0_2 darkTextStyle = new m0_2(
      ColorTokens.darkPrimary,
      ColorTokens.darkBackground,
      ColorTokens.darkPrimaryContainer,
      ColorTokens.lightPrimaryContainer,
      z0.d_2.d,
      ColorTokens.darkSecondary,
      ColorTokens.darkBackground,
      ColorTokens.darkSecondaryContainer,
      ColorTokens.lightSecondaryContainer,
      ColorTokens.darkTertiary,
      ColorTokens.darkBackground,
      ColorTokens.darkTertiaryContainer,
      ColorTokens.lightTertiaryContainer,
      ColorTokens.darkBackground,
      ColorTokens.darkOnSurface,
      ColorTokens.lightOnSurface,
      ColorTokens.darkOnSurface,
      ColorTokens.darkSurfaceVariant,
      ColorTokens.darkOnSurfaceVariant,
      ColorTokens.darkPrimary,
      z0.d_2.e,
      z0.d_2.c,
      ColorTokens.darkError,
      ColorTokens.darkBackground,
      ColorTokens.darkErrorContainer,
      ColorTokens.lightErrorContainer,
      ColorTokens.lightOnSurfaceVariant,
      ColorTokens.darkSurfaceVariant,
      z0.d_2.h,
      z0.d_2.i,
      z0.d_2.o,
      z0.d_2.j,
      z0.d_2.k,
      z0.d_2.l,
      z0.d_2.m,
      z0.d_2.n);

  /**
   * Supplies the ZaltevikStatusColors chosen in ZaltevikTheme.
   */
  public static final v1_2 colorProvider = new v1_2(new LazyProvider(19));

  /**
   * Supplies the SemanticColors chosen in ZaltevikTheme.
   */
  public static final v1_2 shapeProvider = new v1_2(new LazyProvider(20));

  /**
   * Supplies the Spacing instance created in ZaltevikTheme.
   */
  public static final v1_2 spacingProvider = new v1_2(new LazyProvider(21));

  /**
   * Takes isDarkTheme and the content to show, plus the composer and change mask that every call
   * must pass through unchanged.
   */
  public static void ZaltevikTheme(boolean isDarkTheme, I0.f_2 content, m_2 composer, int changed) {
    t_2 impl = (t_2) composer;
    impl.a0(523060521);
    // The test needs bit 0 clear and bits 1, 4 and 7 set. Bit 4 always comes from 0x30. For
    // example, if impl.h returns false (2) and changed is 0x80, then 0xB2 & 0x93 = 0x92 = 146, and
    // impl.C() decides. If impl.h returns true (4), the result is 0x90, so the else branch runs.
    if ((((impl.h(isDarkTheme) ? 4 : 2) | changed | 0x30) & 0x93) == 146 && impl.C()) {
      impl.S();
    } else {
      impl.U();
      // Bit 0 of changed is read here separately from the mask test above, so that bit alone can
      // lead to impl.S inside the else branch.
      if ((changed & 1) != 0 && !impl.A()) {
        impl.S();
      }
      impl.q();
      Context context = (Context) impl.k(AndroidCompositionLocals_androidKt.b);
      m0_2 colors;
      // The three choices below all follow the same flag, so the scheme, status colours and
      // semantic colours always come from the same theme.
      if (isDarkTheme) {
        colors = darkTextStyle;
      } else {
        colors = lightTextStyle;
      }

      ZaltevikStatusColors status;
      if (isDarkTheme) {
        status = ZaltevikStatusColors.darkColors;
      } else {
        status = ZaltevikStatusColors.lightColors;
      }

      SemanticColors issue;
      if (isDarkTheme) {
        issue = SemanticColors.darkColors;
      } else {
        issue = SemanticColors.lightColors;
      }

      // A new Spacing is created on each pass through this branch, but its values are always the
      // fixed defaults.
      Spacing spacing = new Spacing();
      // The three provider bindings are built in one array, in the order status, semantic,
      // spacing. The chosen colour scheme is not bound to a provider; it goes to ScreenContent
      // along with content.
      A0.b_2.b(
              new F0_2[]{colorProvider.a(status), shapeProvider.a(issue), spacingProvider.a(spacing)},
              I0.m_2.e(979708393, new ScreenContent(5, colors, content), impl),
              impl, 56);
    }

    // Runs after both branches. If impl.t() returns a scope, its d field receives a ThemeUpdater
    // holding the same isDarkTheme, content and changed values.
    I0_2 composeScope = impl.t();
    if (composeScope != null) {
      composeScope.d = new ThemeUpdater(isDarkTheme, content, changed, 1);
    }
  }
}
