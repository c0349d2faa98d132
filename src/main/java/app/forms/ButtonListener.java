/*
 * Callback for a single button tap that reports an int state.
 */
package app.forms;

public interface ButtonListener {
    void onButtonClicked(int buttonState);


}
