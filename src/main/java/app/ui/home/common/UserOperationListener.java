/*
 * Callback for a user operation on a list row, given the row view, its position and the operation.
 */
package app.ui.home.common;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.UserOperation;

public interface UserOperationListener {

    void onUserOperation(View row, int position, UserOperation userOperation);
}
