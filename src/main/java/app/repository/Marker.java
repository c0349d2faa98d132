/*
 * Single-method callback that takes one string about a triggered event.
 */
package app.repository;

public interface Marker
{
    void reportTriggered(String info);
}
