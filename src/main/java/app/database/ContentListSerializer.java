package app.database;

import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionListDTO;

/**
 * The LoganSquare type token BaseSyncHandler.pushContentList and EntitySyncBase.sendContentList/postContentList serialize its request body with. The entity type is left
 * open, so the entity is written by the mapper of its own runtime class. The constructor argument
 * is the caller that made the token; it is not used.
 */
public class ContentListSerializer<T> extends ParameterizedType<ContentWithUserTransactionListDTO<T>> {
    public ContentListSerializer(Object owner) {
    }
}
