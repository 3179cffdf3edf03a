/*
 * Empty final class whose only role is to implement Marker.
 */
package app.placeholder;

import app.markers.Marker;

public final class Placeholder implements Marker {
}
