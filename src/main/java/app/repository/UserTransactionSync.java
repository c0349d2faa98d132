/*
 * Pushes locally recorded user transactions and location master edits to the server and reconciles
 * local data with the replies. saveTransactions posts the serialized transaction list, then
 * deletes the local UserTransactions row named by each transaction the server returns.
 * syncLocationMasters posts each location together with its last-insert transaction, then saves
 * the returned entity as synced and saves the transaction. The constructor loads the logged-in
 * user and applies that user's preferred language. The class relies on context, apiClient and
 * queryHelper inherited from EntitySyncBase.
 */
package app.repository;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentWithUserTransactionDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.ILocationMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.ILanguageDelegate;

import app.database.ContentTransactionStore;
import app.sync.EntitySyncBase;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UserTransactionSync extends EntitySyncBase implements TransactionSink, ILanguageDelegate {

    public Users currentUser;


    public UserTransactionSync(Context context) {
        super(context);

        // The language is set only when a user is logged in; otherwise currentUser stays null.
        currentUser = queryHelper.getLoggedInUser();
        if (currentUser != null)
            setLanguage(this.context, currentUser.getPreferredLanguageCode());
    }

    @Override
    public void saveTransactions(List<UserTransactionsDTO> userTransactions) {

        String url = context.getString(R.string.transaction_saveUsertransaction);

        String content = "";
        try {
            content = LoganSquare.serialize(userTransactions, UserTransactionsDTO.class);
        } catch (IOException e) {
        }

        // Content stays empty only when serialization threw. An empty list serializes to "[]" and
        // is still posted.
        if (!content.isEmpty()) {

            HashMap<String, Object> response = apiClient.post(url,
                    UserTransactionsDTO.class, content, true, false);

            List<UserTransactionsDTO> utxnList = new ArrayList<>();
            // On an unsuccessful response utxnList stays empty, so no local rows are deleted.
            if (apiClient.isSuccessful(response))
                utxnList = (List<UserTransactionsDTO>) apiClient.getResult(response);

            // Remove the local transactions the server has accepted
            for (UserTransactionsDTO utxnDTO : utxnList) {
                String transactionName = utxnDTO.getTransactionName();
                ContentTransactionStore transactionStore = new ContentTransactionStore<>(queryHelper.appController);
                // For each returned name, only the first local row with that TransactionName is
                // deleted.
                transactionStore.delete2((UserTransactions) transactionStore.findFirstBy(UserTransactions.class,
                        "TransactionName", transactionName));
            }
        }
    }

    public void syncLocationMasters(List<LocationMaster> locationMasters) throws SQLException {

        if (locationMasters != null && !locationMasters.isEmpty()) {

            for (LocationMaster locationMaster : locationMasters) {

                String url = context.getString(R.string.transaction_updateLocationMaster);

                // While offline a location is skipped without error, and nothing is posted or
                // saved for it.
                if (apiClient.isOnline()) {
                    UserTransactions userTransaction = UserTransactions.userTransactionOfLastInsert(context,
                            locationMaster.get_id(), "LocationMaster");

                    UserTransactionsDTO userTransactionDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransaction);

                    LocationMasterDTO serverLocationMasterDTO = ILocationMasterDTOToModel.instance.mapToDTO(locationMaster);
                    ContentWithUserTransactionDTO<LocationMasterDTO> serverPlotDetail = new ContentWithUserTransactionDTO<>();
                    serverPlotDetail.setEntity(serverLocationMasterDTO);
                    serverPlotDetail.setUserTransaction(userTransactionDTO);

                    // The ParameterizedType lets postContent parse the generic wrapper around
                    // LocationMasterDTO.
                    serverPlotDetail = (ContentWithUserTransactionDTO<LocationMasterDTO>) postContent(url, serverPlotDetail, new ParameterizedType<ContentWithUserTransactionDTO<LocationMasterDTO>>(){});

                    // A null reply leaves the local row and the transaction untouched.
                    if (serverPlotDetail != null) {

                        LocationMasterDTO plotDetailDTO = serverPlotDetail.getEntity();
                        // The server's copy is marked synced before it replaces the local one
                        // through saveWithChildren.
                        plotDetailDTO.setSynced(true);
                        saveWithChildren(LocationMaster.class, Arrays.asList(plotDetailDTO));
                        queryHelper.saveUserTransaction(userTransaction);
                    }
                }
            }
        }
    }
}
