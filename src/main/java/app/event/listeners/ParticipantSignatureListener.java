/*
 * Swipe-list listener for the event participant list. A row click opens the signature pad for that
 * participant with acknowledgement text based on GDPR settings. An action click forwards the
 * visible row's action view to the list holder. All other swipe callbacks do nothing.
 */
package app.event.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.modules.event.activities.EventParticipantActivity;
import com.lanterel.smartfarm.modules.signature.SignaturePadActivity;

import app.ui.calc.ParticipantListHolder;
import app.ui.calc.SwipeListenerAdapter;
import app.util.PrefsHelper;

public class ParticipantSignatureListener extends SwipeListenerAdapter {
    public final EventParticipantActivity activity;

    public ParticipantSignatureListener(EventParticipantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        Company company = Company.getCompanyDetails(activity);
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        String acknowledgementText = "";
        // GDPR not required gives the standard signature statement. GDPR required with known
        // company details gives the consent text containing the company code. GDPR required
        // without company details leaves the text empty.
        if (!PrefsHelper.isGdprRequired(activity))
            acknowledgementText = activity.getString(R.string.event_signature_statment);
        else if (PrefsHelper.isGdprRequired(activity) && company != null)
            acknowledgementText = activity.getString(R.string.evnet_gdpr_consent, company.getCompanyCode());

        intent.putExtra("name", activity.participants.get(position).farmerName);
        intent.putExtra("isEditSignature", false);
        intent.putExtra("signatureStatement", acknowledgementText );
        // farmerFlagA is passed as the participant's local id, and the isEditSignature flag marks
        // a first capture.
        intent.putExtra("eventParticipantLocalId", activity.participants.get(position).farmerFlagA);
        // Request code 10 tells the participant activity which result comes from the signature
        // pad.
        activity.startActivityForResult(
                intent, 10);
    }

    @Override
    public void onItemActionClicked(int position) {
        // ListView children exist only for visible rows, so the adapter position is turned into a
        // child index by subtracting the first visible position. For example, first visible 5 and
        // position 7 give child 2. An off-screen row returns null and nothing happens.
        ParticipantListHolder participantListHolder = activity.participantList.listHolder;
        if (participantListHolder.listView != null) {
            int firstVisiblePosition = participantListHolder.listView.getFirstVisiblePosition();
            View item = participantListHolder.listView.getChildAt(position - firstVisiblePosition);
            if (item != null) {
                View viewById = item.findViewById(participantListHolder.actionViewId);
                if (viewById != null)
                    participantListHolder.handleItemAction(viewById, position);
            }
        }
    }

    /**
     * The remaining swipe and list callbacks are deliberately no-ops.
     */
    @Override
    public void onListChanged() {
    }

    @Override
    public void onMove(int position, float x) {
    }

    @Override
    public void onStartOpen(int position, int action, boolean right) {
    }

    @Override
    public void onClosed(int position, boolean fromRight) {
    }

    @Override
    public void onDismiss(int[] positions) {
    }

    @Override
    public void onOpened(int position, boolean toRight) {
    }

    @Override
    public void onChoiceChanged(int view, boolean isChecked) {
    }
}
