package app.core.base.ui.tag.sync;

import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;

import app.farmer.tag.FarmerTagManager;

/**
 * The reply type of a tag push: the server's copy of the tag in the {entity, userTransaction}
 * envelope, read by the tag manager that sent it.
 */
public class TagSyncCallback extends ParameterizedType<ContentWithUserTransactionDTO<TagMasterDTO>> {

    public final FarmerTagManager manager;

    public TagSyncCallback(FarmerTagManager manager) {
        this.manager = manager;
    }
}
