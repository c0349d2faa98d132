package app.ui.calc;

/**
 * Declares no methods, so subclasses still have to implement every SwipeListener callback.
 */
public abstract class SwipeListenerAdapter implements SwipeListener {
}
