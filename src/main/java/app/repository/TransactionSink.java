/*
 * Single-method contract for handing a list of user transactions to a saver; TransactionSaver
 * implements it.
 */
package app.repository;

import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;

import java.util.List;

public interface TransactionSink {
    void saveTransactions(List<UserTransactionsDTO> transactions);
}
