/*
 * Shows crop instructions as an expandable list: each instruction is a group row with its name and
 * an expand or collapse arrow, and its attributes are child rows with a name, a value and an
 * optional image. A child with a file name shows a thumbnail when the image is on external
 * storage, and a download icon otherwise. Tapping the image tells the host through
 * FileActionListener whether the media file exists. The constructor casts the activity to
 * FileActionListener and IBaseActivity, so the host must implement both. Rows are recycled through
 * view holders kept in each view's tag.
 */
package app.instructions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionAttributeDTO;
import com.lanterel.smartfarm.core.entity.dto.CropInstructionDTO;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IBaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.AppUtils;
import app.farmer.form.FormTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CropInstructionAdapter extends BaseExpandableListAdapter {

  public Activity activity;
  public List<CropInstructionDTO> instructions;
  public LayoutInflater inflater;
  public FileActionListener fileListener;
  public IBaseActivity baseActivity;

  public CropInstructionAdapter(BaseActivity activity,
      List<CropInstructionDTO> cropInstructionDTOS) {
    this.activity = activity;
    this.instructions = new ArrayList<>();
    // The list passed in is kept as given, and the group and child counts read it on every call.
    this.instructions = cropInstructionDTOS;
    inflater = (LayoutInflater) activity
        .getSystemService(
            Activity.LAYOUT_INFLATER_SERVICE);
    // These casts throw ClassCastException unless the activity implements FileActionListener and
    // IBaseActivity.
    fileListener = (FileActionListener) activity;
    this.baseActivity = (IBaseActivity) activity;
  }

  @Override
  public int getGroupCount() {
    return instructions.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // Each instruction's attribute list must be non-null, since its size is the child count.
    return instructions.get(groupPosition).getInstructionAttributes().size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    // Rows are built by position straight from instructions, so no group or child object is handed
    // out here.
    return null;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return null;
  }

  @Override
  public long getGroupId(int groupPosition) {
    return 0;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public View getGroupView(final int groupPosition, boolean isExpanded, View rowView,
      ViewGroup parent) {
    final CropInstructionDTO cropInstruction = instructions.get(groupPosition);
    GroupViewHolder groupViewHolder;

    // A new row is inflated only when none is recycled; a recycled row carries its GroupViewHolder
    // in its tag.
    if (rowView == null) {
      rowView =
          inflater.inflate(R.layout.crop_instruction_parent_list, null);
      groupViewHolder = new GroupViewHolder(rowView);
      rowView.setTag(groupViewHolder);
    } else {
      groupViewHolder = (GroupViewHolder) rowView.getTag();
    }

    groupViewHolder.parentNameView.setText(cropInstruction.getInstructionName());
    // The arrow is set on every bind, so a recycled row always matches the current expansion
    // state.
    if (isExpanded) {
      groupViewHolder.parentNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
          .sharp_expand_less_black_24, 0);
    } else {
      groupViewHolder.parentNameView
          .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_expand_icon, 0);
    }

    return rowView;
  }

  @Override
  public void onGroupExpanded(final int groupPosition) {
    super.onGroupExpanded(groupPosition);
  }

  @Override
  public void onGroupCollapsed(final int groupPosition) {
    super.onGroupCollapsed(groupPosition);
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
      final View rowView,
      ViewGroup parent) {
    final CropInstructionAttributeDTO cropInstructionsAttribute = instructions.get(groupPosition)
        .getInstructionAttributes().get(childPosition);
    final ChildViewHolder childViewHolder;
    View row;

    if (rowView == null) {
      row = inflater.inflate(R.layout.crop_instruction_child_list, null);
      childViewHolder = new ChildViewHolder(row);
      row.setTag(childViewHolder);
    } else {
      row = rowView;
      childViewHolder = (ChildViewHolder) row.getTag();
    }

    // Values shorter than 12 characters show at size 24 and longer ones at 14; "25 kg" (5
    // characters) shows large.
    if (cropInstructionsAttribute.getInstructionAttributeValue().length() < 12) {
      childViewHolder.attributeValueView.setTextSize(24);
    } else {
      childViewHolder.attributeValueView.setTextSize(14);
    }

    // The download container appears only for a non-null, non-empty file name; otherwise it is
    // hidden, so a recycled row keeps no earlier image.
    if (cropInstructionsAttribute.getFileName() != null && !cropInstructionsAttribute.getFileName()
        .isEmpty()) {
      childViewHolder.downloadContainer.setVisibility(View.VISIBLE);
      FileMaster file = new FileMaster();
      file.setFileName(cropInstructionsAttribute.getFileName());
      file.setFileType(activity.getString(R.string.image_file));
      // A thumbnail needs both a media file found by AppUtils.getMediaFile and a non-empty file at
      // the external photo path plus the file name; failing either check shows the centred
      // download icon.
      File mediaFile = AppUtils.getMediaFile(activity, file);
      if (mediaFile != null && mediaFile.exists()) {
        String photopath = Environment.getExternalStorageDirectory() + activity.getString(R
            .string.photopath);
        File mediaStorageDir = new File(FormTextUtils.startBuilder(photopath).append(file.getFileName()).toString());
        if (mediaStorageDir.exists() && mediaStorageDir.length() > 0) {
          Bitmap thumbnail = baseActivity.createThumbnail(activity.getResources(), mediaStorageDir);
          // Restores the scale type captured when the holder was built, undoing CENTER left over
          // from the icon on a recycled row.
          childViewHolder.imagePreview.setScaleType(childViewHolder.previewScaleType);
          childViewHolder.imagePreview.setImageBitmap(thumbnail);
        } else {
          childViewHolder.imagePreview.setScaleType(ImageView.ScaleType.CENTER);
          childViewHolder.imagePreview.setImageResource(R.drawable.download_green_13_dp);
        }
      } else {
        childViewHolder.imagePreview.setScaleType(ImageView.ScaleType.CENTER);
        childViewHolder.imagePreview.setImageResource(R.drawable.download_green_13_dp);
      }

      // The handler rebuilds the FileMaster and checks for the file again at tap time, so a file
      // that arrived after binding is reported as selected rather than missing.
      childViewHolder.imagePreview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          String fileName = cropInstructionsAttribute.getFileName();
          FileMaster fileMaster = new FileMaster();
          fileMaster.setFileName(fileName);
          fileMaster.setFileType(activity.getString(R.string.image_file));

          File mediaFile = AppUtils.getMediaFile(activity, fileMaster);
          if (mediaFile != null && mediaFile.exists()) {
            fileListener.onFileSelected(fileMaster);
          } else {
            fileListener.onFileMissing(fileName);
          }
        }
      });
    } else {
      childViewHolder.downloadContainer.setVisibility(View.GONE);
    }

    // Name and value are set on every bind, so recycled rows show this attribute.
    childViewHolder.attributeNameView.setText(cropInstructionsAttribute.getInstructionAttributeName());
    childViewHolder.attributeValueView.setText(cropInstructionsAttribute.getInstructionAttributeValue());

    return row;
  }


  /**
   * Holds the group row's name view and is stored as the row's tag.
   */
  public class GroupViewHolder {
    public AdvancedTextView parentNameView;

    public GroupViewHolder(View view) {
      parentNameView = view.findViewById(R.id.atvciParentName);
    }
  }

  public class ChildViewHolder {
    public AdvancedTextView attributeNameView;
    public AdvancedTextView attributeValueView;
    public LinearLayout downloadContainer;
    public ImageView imagePreview;
    public ImageView.ScaleType previewScaleType;

    public ChildViewHolder(View view) {
      attributeNameView = view.findViewById(R.id.atvciChildAttributeName);
      attributeValueView = view.findViewById(R.id.atvciChildAttributeValue);
      downloadContainer = view.findViewById(R.id.llciDownloadImageContainer);
      imagePreview = view.findViewById(R.id.ivciImagePreview);
      // Keeps the layout's own scale type, so it can be restored after the download icon switches
      // to CENTER.
      previewScaleType = imagePreview.getScaleType();
    }
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Children are not selectable; taps are handled only by the image preview's click listener.
    return false;
  }
}
