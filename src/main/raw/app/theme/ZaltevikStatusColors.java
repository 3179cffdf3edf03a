/*
 * Holds a foreground colour and a container colour for each of four states: online, busy, offline
 * and warning. There is one fixed instance for the light theme and one for the dark theme, and
 * ZaltevikTheme picks between them by isDarkTheme. Both instances are built mostly from
 * ColorTokens constants. Equality, hashing and printing cover all eight fields in the same order.
 */
package app.theme;

import T0.l0_2;
import T0.y_2;

import app.core2.C_2;

/**
 * Status colors for online/busy/offline/warning states.
 */
public final class ZaltevikStatusColors {

  /**
   * A single shared StatusColorsCompanion, created when the class loads, before lightColors and
   * darkColors.
   */
  public static final StatusColorsCompanion Companion = new StatusColorsCompanion();

  /**
   * Each state's field pair holds packed long colours: the plain value is the foreground colour,
   * and the Container value is the colour behind it.
   */
  public final long online;
  public final long onlineContainer;
  public final long busy;
  public final long busyContainer;
  public final long offline;
  public final long offlineContainer;
  public final long warning;
  public final long warningContainer;

  /**
   * onlineContainer is the only slot built from a literal through l0_2.d. Busy reuses the primary
   * container token, offline the surface-variant tokens, and warning the tertiary tokens.
   */
  public static final ZaltevikStatusColors lightColors = new ZaltevikStatusColors(
      ColorTokens.lightOnline,             // online
      l0_2.d(0xFFDCFCE7L),                 // onlineContainer
      ColorTokens.lightBusy,               // busy
      ColorTokens.lightPrimaryContainer,   // busyContainer
      ColorTokens.lightOnSurfaceVariant,   // offline
      ColorTokens.lightSurfaceVariant,     // offlineContainer
      ColorTokens.lightTertiary,           // warning
      ColorTokens.lightTertiaryContainer   // warningContainer
  );

  /**
   * Mirrors lightColors slot for slot, except that busy uses darkPrimary where the light instance
   * uses lightBusy.
   */
  public static final ZaltevikStatusColors darkColors = new ZaltevikStatusColors(
      ColorTokens.darkOnline,              // online
      l0_2.d(0xFF14532DL),                 // onlineContainer
      ColorTokens.darkPrimary,             // busy
      ColorTokens.darkPrimaryContainer,    // busyContainer
      ColorTokens.darkOnSurfaceVariant,    // offline
      ColorTokens.darkSurfaceVariant,      // offlineContainer
      ColorTokens.darkTertiary,            // warning
      ColorTokens.darkTertiaryContainer    // warningContainer
  );

  /**
   * Stores the eight values as given, without checks. Callers must pass them in state pairs,
   * foreground first, or colours end up in the wrong slots.
   */
  public ZaltevikStatusColors(
      long online, long onlineContainer,
      long busy, long busyContainer,
      long offline, long offlineContainer,
      long warning, long warningContainer) {
    this.online = online;
    this.onlineContainer = onlineContainer;
    this.busy = busy;
    this.busyContainer = busyContainer;
    this.offline = offline;
    this.offlineContainer = offlineContainer;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  /**
   * Only online has a getter; the other seven values are read through their public fields.
   */
  public final long getOnline() { return online; }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ZaltevikStatusColors)) return false;
    ZaltevikStatusColors that = (ZaltevikStatusColors) other;
    // Two instances are equal only when all eight pairs match under y_2.d, and the check stops at
    // the first mismatch.
    return y_2.d(this.online, that.online) &&
           y_2.d(this.onlineContainer, that.onlineContainer) &&
           y_2.d(this.busy, that.busy) &&
           y_2.d(this.busyContainer, that.busyContainer) &&
           y_2.d(this.offline, that.offline) &&
           y_2.d(this.offlineContainer, that.offlineContainer) &&
           y_2.d(this.warning, that.warning) &&
           y_2.d(this.warningContainer, that.warningContainer);
  }

  @Override
  public int hashCode() {
    // Mixes the eight hashes from C_2.a in declaration order with multiplier 31, the same order
    // equals checks them in.
    int result = C_2.a(online);
    result = 31 * result + C_2.a(onlineContainer);
    result = 31 * result + C_2.a(busy);
    result = 31 * result + C_2.a(busyContainer);
    result = 31 * result + C_2.a(offline);
    result = 31 * result + C_2.a(offlineContainer);
    result = 31 * result + C_2.a(warning);
    result = 31 * result + C_2.a(warningContainer);
    return result;
  }

  @Override
  public String toString() {
    // Each value is formatted by y_2.j, in the same order as the constructor parameters.
    return "ZaltevikStatusColors(online=" + y_2.j(online) +
           ", onlineContainer=" + y_2.j(onlineContainer) +
           ", busy=" + y_2.j(busy) +
           ", busyContainer=" + y_2.j(busyContainer) +
           ", offline=" + y_2.j(offline) +
           ", offlineContainer=" + y_2.j(offlineContainer) +
           ", warning=" + y_2.j(warning) +
           ", warningContainer=" + y_2.j(warningContainer) + ")";
  }
}
