/*
 * Empty interface with no members, usable only as a type.
 */
package app.elnotor.harvest;

public interface Marker {
}
