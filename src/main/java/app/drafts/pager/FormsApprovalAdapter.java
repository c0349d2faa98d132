/*
 * Binds a flat list of date header rows (type 0) and form rows (type 1, each wrapping a FormItem)
 * into a RecyclerView. Each form row is decorated according to the adapter's status filter, the
 * form type and the approval code. Selection state is spread across each FormItem.selected flag,
 * the selectedItems list and the multiSelect flag. A long-press outside the Submitted filter
 * starts multi-select, later taps toggle items, and every tap or long-press reports the current
 * selection to the ListCallback. Section indexing takes letters from header texts and caches their
 * positions for getPositionForSection.
 */
package app.drafts.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.forms.ActionListItem;
import app.forms.FormItem;
import app.forms.TextListItem;
import app.util.DateUtils;
import app.util.ListCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public class FormsApprovalAdapter
        extends
        RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements
        SectionIndexer {

    /**
     * Flat row list mixing type-0 header rows, read as TextListItem, and type-1 form rows, read as
     * ActionListItem whose listener is the FormItem shown; every cast in this adapter depends on
     * that pairing of type and class.
     */
    public List<ListItem> items;
    public BaseActivity activity;
    /**
     * Filter name fixed at construction. "Draft" and "Submitted" decide which status and comment
     * views appear, and only a value other than "Submitted" (ignoring case) enables long-press
     * selection. It must not be null, because onBindViewHolder switches on it.
     */
    public String filterStatus;
    public ListCallback selectionListener;
    /*
     * Holds the position of the first header item of each section letter.
     */
    public List<Integer> sectionPositions;
    /**
     * Set to true by a long-press; a tap sets it back to false only when selectedItems is empty,
     * so the mode ends on the first tap after the last item is deselected.
     */
    public boolean multiSelect = false;
    /**
     * Forms currently selected, kept in step with each FormItem.selected flag by setItemSelected
     * and passed whole to the selection listener on every event.
     */
    public List<FormItem> selectedItems = new ArrayList<>();

    public FormsApprovalAdapter(BaseActivity baseActivity,
                                String status,
                                ListCallback selectionListener) {
        this.activity = baseActivity;
        this.filterStatus = status;
        this.items = new ArrayList<>();
        this.selectionListener = selectionListener;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.SectionIndexer#getPositionForSection(int)
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionPositions is filled only by getSections, so this lookup relies on getSections
        // having run on the current items, and sectionIndex must be below the number of letters it
        // returned.
        return this.sectionPositions.get(sectionIndex);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.SectionIndexer#getSections()
     */
    @Override
    public Object[] getSections() {
        // Walks rows in order, takes the upper-cased first character of each header's text and
        // keeps only its first occurrence. For header texts "apple", "Avocado", "beet" at
        // positions 0, 3, 7 the result is [A, B] with positions [0, 7]. Header text must be
        // non-empty, or charAt(0) throws.
        List<String> sections = new ArrayList<>();
        // Rebuilt on every call so the cached positions match the list as it is now.
        this.sectionPositions = new ArrayList<>();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            if (this.items.get(i).getType() == 0) {
                String text = String.valueOf(((TextListItem) this.items.get(i)).text
                        .charAt(0)).toUpperCase();
                if (!sections.contains(text)) {
                    sections.add(text);
                    this.sectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    /**
     * Returns 0 always
     */
    @Override
    public int getSectionForPosition(int arg) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type drives both holder creation and binding: 0 for headers, 1 for form
        // rows.
        return this.items.get(position).getType();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
        // Selection is dropped too, so no form from the old list stays in selectedItems;
        // multiSelect keeps its value until the next tap finds the selection empty.
        if (selectedItems != null && !selectedItems.isEmpty())
            selectedItems.clear();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * androidx.recyclerview.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only types 0 and 1 are inflated, each into the holder class that onBindViewHolder casts
        // to for the same type.
        switch (type) {
            case 0:
                view = inflater.inflate(R.layout.approval_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.approvals_froms_content_row, parent, false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.recyclerview.widget.RecyclerView.Adapter#getItemCount()
     */
    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public final void setItemSelected(int position, Boolean status, FormItem formItem) {
        // position must point at a form row, or this cast fails.
        ActionListItem actionListItem = (ActionListItem) this.items.get(position);
        // The flag is written on the row's own FormItem, which onBindViewHolder reads to pick the
        // background.
        actionListItem.listener.selected = status;
        if (status) {
            // Selecting appends the given form; callers pass the row's own FormItem, so the list
            // and the flag agree.
            selectedItems.add(formItem);
        } else {
            // Deselecting does not remove by identity: it drops every entry whose selected flag is
            // now false. This works because callers pass the same FormItem whose flag was just
            // cleared; for example, with A and B selected, clearing B's flag and then sweeping
            // leaves [A].
            ListIterator<FormItem> iterator = selectedItems.listIterator();
            while (iterator.hasNext()) {
                FormItem formItem2 = iterator.next();
                if (!formItem2.selected) {
                    iterator.remove();
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * androidx.recyclerview.widget.RecyclerView.Adapter#onBindViewHolder(androidx.recyclerview
     * .widget.RecyclerView.ViewHolder, int)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                TextListItem listItem = (TextListItem) this.items.get(position);
                HeaderViewHolder viewHolder = ((HeaderViewHolder) holder);
                // Header text is parsed as a date and replaced by the Today label when it equals
                // the current server date-time string or lies zero days from today; otherwise the
                // raw text is shown.
                String listText = listItem.text;
                Date date = DateUtils.parseDateWithZone(activity, listText, false);
                listText = listItem.text.compareTo(DateUtils.currentServerDateTime(activity)) == 0 ? activity.getString(R.string.forms_lblToday) : listText;
                listText = DateUtils.daysFromToday(activity, date) == 0 ? activity.getString(R.string.forms_lblToday) : listText;
                viewHolder.titleView.setText(listText);
                break;

            case 1:
                ActionListItem actionListItem = (ActionListItem) this.items.get(position);
                final ItemViewHolder itemHolder = ((ItemViewHolder) holder);
                final FormItem formItem = actionListItem.listener;
                // The agent-call section and the divider are hidden on every form row.
                itemHolder.agentCallLayout.setVisibility(View.GONE);
                itemHolder.divider.setVisibility(View.GONE);
                // The background follows the FormItem flag, so a reused holder shows this row's
                // selection state and not an earlier one.
                if (formItem.selected) {
                    itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                } else {
                    itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector_forms_unselected);
                }
                String status = filterStatus;
                // Draft hides status and comments. Submitted shows the status and shows the
                // comment block only for a non-empty comment on a rejected (2) or approved (1)
                // form, with the matching label. Any other filter value changes neither view here.
                switch (status) {
                    case "Draft":
                        itemHolder.statusView.setVisibility(View.GONE);
                        itemHolder.commentSection.setVisibility(View.GONE);
                        break;
                    case "Submitted":
                        itemHolder.statusView.setVisibility(View.VISIBLE);
                        if (formItem.comment != null && !formItem.comment.isEmpty()) {
                            itemHolder.commentSection.setVisibility(View.VISIBLE);
                            if (formItem.status == 2) {
                                itemHolder.commentsLabel.setText(R.string.forms_lbl_rejectionReason);
                                itemHolder.commentsView.setText(formItem.comment.trim());
                            } else if (formItem.status == 1) {
                                itemHolder.commentsLabel.setText(R.string.forms_approvalComments);
                                itemHolder.commentsView.setText(formItem.comment.trim());
                            } else {
                                itemHolder.commentSection.setVisibility(View.GONE);
                            }
                        } else {
                            itemHolder.commentSection.setVisibility(View.GONE);
                        }
                        break;
                }

                String primaryText;
                String secondaryText = "";
                String formName;
                int resource = 0;
                formName = formItem.formName;
                // Reset to visible on every bind because the UserSurvey branch hides it and
                // holders are reused.
                itemHolder.plotOrFarmerCodeView.setVisibility(View.VISIBLE);

                // approval status: 1 approved, 2 rejected, 3 pending
                switch (formItem.formType) {
                    // Each form type picks an icon family and its two text lines. Status codes 1,
                    // 2 and 3 also call showStatus with green, orange or yellow and the matching
                    // label, while any other code only sets the gray icon.
                    case "FarmerSurvey":
                        switch (formItem.status) {
                            case 1:
                                FormTextUtils.showStatus(activity, R.color.trueGreen, this, itemHolder, activity.getString(R.string.approval_status_approved));
                                resource = R.drawable.ic_farmer_survey_form_green;
                                break;
                            case 2:
                                FormTextUtils.showStatus(activity, R.color.orange1, this, itemHolder, activity.getString(R.string.approval_status_rejected));
                                resource = R.drawable.ic_farmer_survey_icon_orange;
                                break;
                            case 3:
                                FormTextUtils.showStatus(activity, R.color.yellow4, this, itemHolder, activity.getString(R.string.approval_status_pending));
                                resource = R.drawable.ic_farmer_survey_form_yellow;
                                break;
                            default:
                                resource = R.drawable.ic_farmer_survey_icon_gray;
                                break;
                        }
                        //Concatenate Farmer Name
                        StringBuilder sb = new StringBuilder();
                        // The primary line is the farmer label, " : " and the farmer name; the
                        // secondary line repeats that pattern with the farmer code.
                        FormTextUtils.appendLabel(activity, R.string.farmer_label, sb, " : ");
                        primaryText = sb.append(formItem.farmerName).toString();
                        //Concatenate Farmer Code
                        StringBuilder sb1 = new StringBuilder();
                        FormTextUtils.appendLabel(activity, R.string.farmerfilter_hint_farmercode, sb1, " : ");
                        secondaryText = sb1.append(formItem.farmerCode).toString();
                        break;

                    // ScheduledActivity and CustomForm share the same text layout, farmer name
                    // plus plot name, and differ only in their icons.
                    case "ScheduledActivity":
                        switch (formItem.status) {
                            case 1:
                                FormTextUtils.showStatus(activity, R.color.trueGreen, this, itemHolder, activity.getString(R.string.approval_status_approved));
                                resource = R.drawable.ic_activity_green;
                                break;
                            case 2:
                                FormTextUtils.showStatus(activity, R.color.orange1, this, itemHolder, activity.getString(R.string.approval_status_rejected));
                                resource = R.drawable.ic_activity_icon_orange;
                                break;
                            case 3:
                                FormTextUtils.showStatus(activity, R.color.yellow4, this, itemHolder, activity.getString(R.string.approval_status_pending));
                                resource = R.drawable.ic_activity_icon_yellow;
                                break;
                            default:
                                resource = R.drawable.ic_activity_icon_gray;
                                break;
                        }
                        //Concatenate Farmer Name
                        StringBuilder sb2 = new StringBuilder();
                        FormTextUtils.appendLabel(activity, R.string.farmer_label, sb2, " : ");
                        primaryText = sb2.append(formItem.farmerName).toString();
                        //Concatenate Plot Name
                        StringBuilder sb3 = new StringBuilder();
                        FormTextUtils.appendLabel(activity, R.string.plot, sb3, " : ");
                        secondaryText = sb3.append(formItem.plotName).toString();
                        break;

                    case "CustomForm":
                        switch (formItem.status) {
                            case 1:
                                FormTextUtils.showStatus(activity, R.color.trueGreen, this, itemHolder, activity.getString(R.string.approval_status_approved));
                                resource = R.drawable.ic_custom_form_icon_green;
                                break;
                            case 2:
                                FormTextUtils.showStatus(activity, R.color.orange1, this, itemHolder, activity.getString(R.string.approval_status_rejected));
                                resource = R.drawable.ic_custom_form_orange;
                                break;
                            case 3:
                                FormTextUtils.showStatus(activity, R.color.yellow4, this, itemHolder, activity.getString(R.string.approval_status_pending));
                                resource = R.drawable.ic_custom_form_icon_yellow;
                                break;
                            default:
                                resource = R.drawable.ic_custom_form_gray;
                                break;
                        }
                        //Concatenate Farmer Name
                        StringBuilder sb4 = new StringBuilder();
                        FormTextUtils.appendLabel(activity, R.string.farmer_label, sb4, " : ");
                        primaryText = sb4.append(formItem.farmerName).toString();
                        //Concatenate Plot Name
                        StringBuilder sb5 = new StringBuilder();
                        FormTextUtils.appendLabel(activity, R.string.plot, sb5, " : ");
                        secondaryText = sb5.append(formItem.plotName).toString();
                        break;

                    case "UserSurvey":
                        switch (formItem.status) {
                            case 1:
                                FormTextUtils.showStatus(activity, R.color.trueGreen, this, itemHolder, activity.getString(R.string.approval_status_approved));
                                resource = R.drawable.ic_user_survey_form_green;
                                break;
                            case 2:
                                FormTextUtils.showStatus(activity, R.color.orange1, this, itemHolder, activity.getString(R.string.approval_status_rejected));
                                resource = R.drawable.ic_user_survey_form_orange;
                                break;
                            case 3:
                                FormTextUtils.showStatus(activity, R.color.yellow4, this, itemHolder, activity.getString(R.string.approval_status_pending));
                                resource = R.drawable.ic_user_survey_icon_yellow;
                                break;
                            default:
                                resource = R.drawable.ic_user_survey_icon_gray;
                                break;
                        }
                        //Concatenate User Role
                        StringBuilder sb6 = new StringBuilder();
                        FormTextUtils.appendLabel(activity, R.string.label_userRole, sb6, " : ");
                        primaryText = sb6.append(formItem.userRole).toString();
                        // User surveys have only a role line, so the secondary view is hidden and
                        // secondaryText stays empty.
                        itemHolder.plotOrFarmerCodeView.setVisibility(View.GONE);

                        break;

                    default:
                        // An unknown form type gets empty texts and resource 0.
                        primaryText = "";
                        secondaryText = "";
                        break;
                }

                // Values are applied after the switch, so every branch, including the default,
                // writes all four views.
                itemHolder.formImage.setImageResource(resource);
                itemHolder.plotOrFarmerCodeView.setText(secondaryText);
                itemHolder.formNameView.setText(formName);
                itemHolder.farmerOrUserView.setText(primaryText);
                // Long-press selection exists only outside the Submitted filter, matched here
                // ignoring case, unlike the switch above.
                if (!filterStatus.equalsIgnoreCase("Submitted")) {
                    itemHolder.itemView.setOnLongClickListener(view -> {
                        // A long-press always turns multi-select on. With a selection already
                        // present it toggles this form as a tap would; with none it makes this
                        // form the first selected item. In both cases the listener gets the row,
                        // the selection and the mode, and returning true consumes the event so no
                        // click follows.
                        multiSelect = true;
                        if (!selectedItems.isEmpty()) {
                            if (multiSelect) {
                                if (formItem.selected) {
                                    // getAdapterPosition is read at event time because the
                                    // position given at bind time may have shifted since.
                                    setItemSelected(itemHolder.getAdapterPosition(), false, formItem);
                                    itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector_forms_unselected);
                                } else {
                                    setItemSelected(itemHolder.getAdapterPosition(), true, formItem);
                                    itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                                }
                            }
                            selectionListener.onItemAction(itemHolder.itemView,
                                    itemHolder.getAdapterPosition(), selectedItems, formItem, multiSelect);
                        } else {
                            if (!selectedItems.isEmpty())
                                selectedItems.clear();
                            if (selectedItems.isEmpty()) {
                                itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                                setItemSelected(itemHolder.getAdapterPosition(), true, formItem);
                                selectionListener.onItemAction(itemHolder.itemView,
                                        itemHolder.getAdapterPosition(), selectedItems, formItem, multiSelect);
                            }
                        }
                        return true;
                    });
                }
                //item click listener
                itemHolder.itemView.setOnClickListener(view -> {
                    // A tap ends multi-select once nothing is selected, toggles this form only
                    // while multi-select is on, and always reports to the listener. For example,
                    // with only A selected, tapping A deselects it and empties the list; the next
                    // tap sets multiSelect to false and passes the empty selection.
                    if (selectedItems.isEmpty()) {
                        multiSelect = false;
                    }
                    if (multiSelect) {
                        if (formItem.selected) {
                            setItemSelected(itemHolder.getAdapterPosition(), false, formItem);
                            itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector_forms_unselected);
                        } else {
                            setItemSelected(itemHolder.getAdapterPosition(), true, formItem);
                            itemHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                        }
                    }

                    selectionListener.onItemAction(itemHolder.itemView,
                            itemHolder.getAdapterPosition(), selectedItems, formItem, multiSelect);
                });
        }
    }

    /**
     * Holder for header rows; only the title view is kept.
     */
    public class HeaderViewHolder
            extends RecyclerView.ViewHolder {

        public AdvancedTextView titleView;

        public HeaderViewHolder(final View root) {
            super(root);
            this.titleView = (AdvancedTextView) root.findViewById(R.id.atvHeader);
        }
    }

    public class ItemViewHolder
            extends RecyclerView.ViewHolder {

        public AdvancedTextView plotOrFarmerCodeView;
        public LinearLayout commentSection;
        public AdvancedTextView commentsLabel;
        public AdvancedTextView commentsView;
        public AdvancedTextView farmerOrUserView;
        public AdvancedTextView formNameView;
        public AdvancedTextView statusView;
        public ImageView formImage;
        public LinearLayout agentCallLayout;
        public LinearLayout selectorLayout;
        public View divider;

        /**
         * Caches the views that onBindViewHolder shows, hides and fills on every bind of a form
         * row.
         */
        public ItemViewHolder(final View root) {
            super(root);
            this.selectorLayout = (LinearLayout) root.findViewById(R.id.llSelectorView);
            this.agentCallLayout = (LinearLayout) root.findViewById(R.id.llAgentCallLayout);
            AdvancedTextView agentName = (AdvancedTextView) root.findViewById(R.id.atvAgentName);
            this.plotOrFarmerCodeView = (AdvancedTextView) root.findViewById(R.id.atvPlotOrFarmerCode);
            this.formNameView = (AdvancedTextView) root.findViewById(R.id.atvFormName);
            this.farmerOrUserView = (AdvancedTextView) root.findViewById(R.id.atvFarmerOrUser);
            ImageView mobileIcon = (ImageView) root.findViewById(R.id.ivMobileNumber);
            this.formImage = (ImageView) root.findViewById(R.id.ivFormImage);
            this.divider = root.findViewById(R.id.vLayout);
            this.statusView = (AdvancedTextView) root.findViewById(R.id.atvFormsStatus);
            this.commentSection = (LinearLayout) root.findViewById(R.id.llCommentSections);
            this.commentsLabel = (AdvancedTextView) root.findViewById(R.id.atvCommentsLabel);
            this.commentsView = (AdvancedTextView) root.findViewById(R.id.atvComments);
        }
    }
}
