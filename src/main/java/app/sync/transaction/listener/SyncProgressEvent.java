/*
 * A progress event that carries its source and a public message, which starts null.
 */
package app.sync.transaction.listener;

import java.util.EventObject;

public class SyncProgressEvent extends EventObject {

    public String message;

    public SyncProgressEvent(Object source) {
        super(source);
    }
}
