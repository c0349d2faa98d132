/*
 * Pushes one event to the server when a network is available, using POST for an event with id 0
 * and PUT for any other id. Events the server sends back are marked synced and stored with their
 * children via saveWithChildren, then the latest UserTransactions row for the reference id and the
 * Event type is loaded and saved again through a ContentTransactionStore. The method hands back
 * the event it was given, not the server's version.
 */
package app.sync.event;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentListWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import app.database.ContentTransactionStore;
import app.sync.EntitySyncBase;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.io.IOException;
import java.util.HashMap;

public class EventSyncManager extends EntitySyncBase {


    public EventSyncManager(Context context) {
        super(context);
    }


    public EventDTO syncEvent(EventDTO event, String url, int referenceId) {

        // With no network the event is returned untouched and nothing is stored.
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

            // An id of 0 means the server has no copy yet, so the event is created; otherwise it
            // is updated.
            if (event.getEventId() == 0) {
                eventResponse = apiClient.post(url, listWithUserTransactionDTOParameterizedType, eventJson, false);
            } else {
                eventResponse = apiClient.put(url, eventJson, listWithUserTransactionDTOParameterizedType, false);
            }

            // Unchecked cast of the parsed reply; when it is null no local work is done.
            ContentListWithUserTransactionDTO<EventDTO> responsePayload = (ContentListWithUserTransactionDTO<EventDTO>) apiClient.getResponse(eventResponse);
            // An empty entity list skips storing as well, so the transaction step runs only after
            // at least one event comes back.
            if (responsePayload != null && !responsePayload.getEntity().isEmpty()) {
                for (EventDTO dto : responsePayload.getEntity()) {
                    // Flagging before the save stores the events as already synced.
                    dto.setSynced(true);
                }

                // Unlike saveEntities, this call also stores the children of each Event.
                saveWithChildren(Event.class, responsePayload.getEntity());

                ContentTransactionStore<UserTransactions> store = new ContentTransactionStore<>(queryHelper.appController);
                SelectQuery userTransactionQuery = new SelectQuery();
                userTransactionQuery.addTable(UserTransactions.class);
                userTransactionQuery.addOrder("_id", false);
                // Sorting by _id descending and taking one row selects the newest matching
                // transaction.
                userTransactionQuery.setLimit(1);
                QueryBuilder builder = new QueryBuilder(userTransactionQuery);
                try {
                    builder.equalTo("ReferenceId", referenceId);
                    builder.equalTo("EntityType", "Event");
                    // A swallowed IllegalAccessException leaves the query with whatever conditions
                    // were added before it.
                    builder.and(builder, builder);
                } catch (IllegalAccessException e) {

                }

                // Looks up the row by reference id and the "Event" entity type.
                UserTransactions userTransactions = (UserTransactions) store.findFirst(UserTransactions.class, builder);

                // The row is stored again without edits made in this method.
                store.save(userTransactions);
            }
        }
        // Only the returned copies were marked synced; this object keeps its original state.
        return event;
    }
}
