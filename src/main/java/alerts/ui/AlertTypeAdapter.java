/*
 * Lists alert types inside a dialog. Each row shows the translated issue name, the symptoms
 * caption followed by the symptoms in a second colour, and an optional image read from the
 * activity's photo directory. Tapping the symptoms text hands the type to AlertTypeClickListener,
 * which reports it through the callback and dismisses the dialog. The context must be a
 * BaseActivity for the image lookup.
 */
package alerts.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AlertType;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.io.File;
import java.util.List;

public class AlertTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public AlertTypeSelectionCallback callback;
    public Resources resources;
    public List<AlertType> alertTypes;
    /**
     * AlertTypeClickListener dismisses this dialog after a pick.
     */
    public Dialog dialog;

    public AlertTypeAdapter(List<AlertType> alertTypes, Context context, Dialog dialog) {
        this.alertTypes = alertTypes;
        this.context = context;
        this.dialog = dialog;
        resources = context.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = FormTextUtils.inflateView(viewGroup, R.layout.detail_alert_type_for_list, viewGroup, false);
        return new AlertTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlertTypeViewHolder alertHolder = (AlertTypeViewHolder) holder;
        AlertType type = alertTypes.get(alertHolder.getAdapterPosition());

        String name = type.getIssueNameTrn();
        alertHolder.issueNameText.setText(name);
        String symptomsLabel = context.getString(R.string.lbl_symptoms);
        SpannableStringBuilder str = new SpannableStringBuilder(symptomsLabel);
        String symptoms = type.getSymptoms();
        if (symptoms != null && !symptoms.isEmpty()) {
            str.append(" " + symptoms);
        }

        // The caption is coloured black and everything after it is coloured trueText. Example: a
        // 9-character caption plus " Yellow leaves" gives a length of 23, with black on 0 to 9 and
        // trueText on 9 to 23. With no symptoms the second span is empty, running from 9 to 9.
        int startAffectedArea = 0;
        int endAffectedArea = symptomsLabel.length();
        str.setSpan(new ForegroundColorSpan(resources.getColor(R.color.black)), startAffectedArea, endAffectedArea, 0);
        startAffectedArea = endAffectedArea;
        endAffectedArea = str.length();
        str.setSpan(new ForegroundColorSpan(resources.getColor(R.color.trueText)), startAffectedArea, endAffectedArea, 0);
        alertHolder.symptomsText.setText(str);

        // Rows with no image name hide the image view. The tag records which image name this
        // holder was last bound to.
        if (type.getImageName() != null && !type.getImageName().isEmpty()) {
            alertHolder.issueImage.setTag(type.getImageName());
            File dir = new File(((BaseActivity) context).getPhotoPath());
            File image = new File(dir, type.getImageName());
            if (image.exists()) {
                if (alertHolder.issueImage.getTag() == null || alertHolder.issueImage.getTag().equals(type.getImageName())) {
                    // decodeFile returns null for an unreadable image, which hides the view.
                    // Visibility is set on every path because a recycled holder keeps its last
                    // state.
                    Bitmap myBitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    if (myBitmap != null) {
                        alertHolder.issueImage.setVisibility(View.VISIBLE);
                        alertHolder.issueImage.setImageBitmap(myBitmap);

                    } else {
                        alertHolder.issueImage.setVisibility(View.GONE);

                    }
                }
            } else {
                if (alertHolder.issueImage.getTag() == null || alertHolder.issueImage.getTag().equals(type.getImageName()))
                    alertHolder.issueImage.setVisibility(View.GONE);
            }
        } else {
            alertHolder.issueImage.setVisibility(View.GONE);
        }

        // The listener is attached to the symptoms text rather than the whole row, and it is
        // rebuilt on each bind with this row's type.
        alertHolder.symptomsText.setOnClickListener(new AlertTypeClickListener(this, type));
    }

    @Override
    public int getItemCount() {
        return alertTypes.size();
    }

    public class AlertTypeViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView issueNameText, symptomsText;
        public ImageView issueImage;

        public AlertTypeViewHolder(View itemView) {
            super(itemView);
            issueNameText = itemView.findViewById(R.id.tvIssueName);
            symptomsText = itemView.findViewById(R.id.tvSymptoms);
            issueImage = itemView.findViewById(R.id.ivIssueImage);
        }
    }

    /**
     * Has no methods. AlertTypeClickListener casts callback to AlertTypeDialog, so the value
     * stored in callback must be of that class.
     */
    public interface AlertTypeSelectionCallback {
    }
}
