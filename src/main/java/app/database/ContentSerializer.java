package app.database;

import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;

/**
 * The LoganSquare type token BaseSyncHandler.pushContent and EntitySyncBase.postContent/sendContent serialize its request body with. The entity type is left
 * open, so the entity is written by the mapper of its own runtime class. The constructor argument
 * is the caller that made the token; it is not used.
 */
public class ContentSerializer<T> extends ParameterizedType<ContentWithUserTransactionDTO<T>> {
    public ContentSerializer(Object owner) {
    }
}
