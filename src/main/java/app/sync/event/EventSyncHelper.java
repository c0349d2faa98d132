/*
 * Sends one event to the server when a network is available, creating it with POST when it has no
 * id and updating it with PUT otherwise. Events in the server's reply are flagged as synced and
 * stored locally through saveEntities, then the newest UserTransactions row for the given
 * reference is fetched and saved again. The caller's event object is returned as passed in, not
 * the server's copy.
 */
package app.sync.event;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentListWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import app.database.ContentEntityStore;
import app.database.EntityQueries;
import app.sync.BaseSyncHandler;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.io.IOException;
import java.util.HashMap;

public class EventSyncHelper extends BaseSyncHandler {
    public static final String TAG = EventSyncManager.class.getSimpleName();

    public EventSyncHelper(Context context) {
        super(context);
    }


    /**
     * Without a network nothing is sent or stored and the input is returned unchanged.
     */
    public EventDTO syncEvent(EventDTO event, String url, int referenceId) {

        if (apiClient.isNetworkAvailable()) {

            ParameterizedType<EventDTO> dataType = new ParameterizedType<EventDTO>() {
            };
            HashMap<String, Object> eventResponse;
            ParameterizedType<ContentListWithUserTransactionDTO<EventDTO>> listWithUserTransactionDTOParameterizedType = new ParameterizedType<ContentListWithUserTransactionDTO<EventDTO>>() {
            };

            // An empty body is sent when the event cannot be serialized
            String eventJson = "";
            try {
                eventJson = LoganSquare.serialize(event, dataType);
            } catch (IOException e) {
            }

            // An event id of 0 marks an event the server does not have yet, so it is created; any
            // other id updates the existing one.
            if (event.getEventId() == 0) {
                eventResponse = apiClient.post(url, listWithUserTransactionDTOParameterizedType, eventJson, false);
            } else {
                eventResponse = apiClient.put(url, eventJson, listWithUserTransactionDTOParameterizedType, false);
            }

            // The cast is unchecked; a null payload skips all local saving below.
            ContentListWithUserTransactionDTO<EventDTO> responsePayload = (ContentListWithUserTransactionDTO<EventDTO>) apiClient.getResponse(eventResponse);
            // An empty reply also skips saving, so the transaction row is touched only after the
            // server returned at least one event.
            if (responsePayload != null && !responsePayload.getEntity().isEmpty()) {
                for (EventDTO dto : responsePayload.getEntity()) {
                    // Each returned DTO is flagged before saving so it is stored as already
                    // synced.
                    dto.setSynced(true);
                }

                // Persists the returned DTOs as Event rows through the base handler.
                saveEntities(Event.class, responsePayload.getEntity());

                ContentEntityStore<UserTransactions> store = new ContentEntityStore<>(EntityQueries.appController);
                SelectQuery userTransactionQuery = new SelectQuery();
                userTransactionQuery.addTable(UserTransactions.class);
                // Descending _id with a limit of 1 picks the most recently inserted matching
                // transaction.
                userTransactionQuery.addOrder("_id", false);
                userTransactionQuery.setLimit(1);
                QueryBuilder builder = new QueryBuilder(userTransactionQuery);
                try {
                    builder.equalTo("ReferenceId", referenceId);
                    builder.equalTo("EntityType", "Event");
                    // An IllegalAccessException from the builder is swallowed, leaving only the
                    // conditions added before it.
                    builder.and(builder, builder);
                } catch (IllegalAccessException e) {

                }

                // Matches the reference id and the "Event" entity type.
                UserTransactions userTransactions = (UserTransactions) store.findFirst(UserTransactions.class, builder);

                // The found row is saved back without changes made in this method.
                store.save(userTransactions);
            }
        }
        // The synced flag was set on the server's copies, not on this object.
        return event;
    }
}
