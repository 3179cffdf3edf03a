/*
 * Immutable pair of packed long colours: a container colour and the content colour drawn on it.
 * Equality, hashing and printing each handle the two fields in turn through y_2.d, C_2.a and
 * y_2.j.
 */
package app.theme;

import T0.y_2;

import app.core2.C_2;

/**
 * Container and content colour pair.
 */
public final class StatusColor {
  public final long container;
  public final long content;

  public StatusColor(long container, long content) {
    this.container = container;
    this.content = content;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StatusColor)) return false;
    StatusColor that = (StatusColor) other;
    return y_2.d(this.container, that.container) &&
           y_2.d(this.content, that.content);
  }

  @Override
  public int hashCode() {
    // Container is hashed first and then mixed with content using 31, so swapping the two values
    // usually changes the hash.
    int result = C_2.a(container);
    result = 31 * result + C_2.a(content);
    return result;
  }

  @Override
  public String toString() {
    return "AccentTint(container=" + y_2.j(container) +
           ", content=" + y_2.j(content) + ")";
  }
}
