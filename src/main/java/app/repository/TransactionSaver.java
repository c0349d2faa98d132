/*
 * Uploads a batch of user transactions and clears the local copies the server confirms.
 * saveTransactions serializes the list to JSON with LoganSquare and posts it to a URL taken from a
 * string resource. It then deletes the first local UserTransactions row for each TransactionName
 * in the returned list. The constructor applies the current user's preferred language when a user
 * is present.
 */
package app.repository;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.models.Users;
import com.lanterel.smartfarm.modules.base.ILanguageDelegate;

import app.database.ContentEntityStore;
import app.database.EntityQueries;
import app.sync.BaseSyncHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TransactionSaver extends BaseSyncHandler implements TransactionSink, ILanguageDelegate {

    /**
     * Null when getCurrentUser returns null; the language is then left unchanged.
     */
    public Users user;

    public TransactionSaver(Context context) {
        super(context);
        this.user = this.appController.getCurrentUser();
        if (this.user != null) {
            this.setLanguage(this.context, this.user.getPreferredLanguageCode());
        }

    }

    @Override
    public void saveTransactions(List<UserTransactionsDTO> transactions) {
        String url = this.context.getString(R.string.transaction_saveUsertransaction);

        // The empty default means a serialization IOException skips the request entirely.
        String jsonData = "";

        try {
            jsonData = LoganSquare.serialize(transactions, UserTransactionsDTO.class);
        } catch (IOException e) {
        }

        if (!jsonData.isEmpty()) {
            HashMap<String, Object> result = this.apiClient.postRequest(url, UserTransactionsDTO.class, jsonData, Boolean.valueOf(true).booleanValue(), Boolean.valueOf(false).booleanValue());

            // The empty default means a failed request deletes nothing, so all local rows stay.
            List<UserTransactionsDTO> userTransactions = new ArrayList<UserTransactionsDTO>();
            if (this.apiClient.isSuccessful(result)) {
                userTransactions = (List<UserTransactionsDTO>) this.apiClient.getResponseData(result);
            }

            Iterator iterator = userTransactions.iterator();

            while (iterator.hasNext()) {
                UserTransactionsDTO transaction = (UserTransactionsDTO) iterator.next();
                String transactionName = transaction.getTransactionName();
                // Only names echoed back by the server are deleted. Example: three sent and two
                // returned remove two rows and keep one.
                ContentEntityStore datasource = new ContentEntityStore<>(EntityQueries.appController);
                datasource.delete2((UserTransactions) datasource.findFirstBy(UserTransactions.class, "TransactionName", transactionName));
            }
        }

    }
}
