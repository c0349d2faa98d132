/*
 * Single-method callback interface with a no-argument onComplete.
 */
package app.ui.calc;

public interface ActionCallback {

    public abstract void onComplete();
}
