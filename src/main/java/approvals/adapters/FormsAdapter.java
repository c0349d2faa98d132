/*
 * Binds a mixed list of date headers and approval form rows to a RecyclerView, and tracks which
 * form rows the user has picked for a bulk action. Each ListItem's getType picks the layout: 0
 * inflates a header bound from a TextListItem, 1 a form row bound from an ActionListItem whose
 * listener field holds the FormItem. Clicks and long clicks on rows toggle the FormItem's selected
 * flag and the shared selectedItems list through setItemSelected, then report the row, the
 * selection and the isSelecting mode to the ListCallback. The adapter-wide status string decides
 * which row parts are shown and whether a long click can start a selection. SectionIndexer support
 * builds letter sections from header text.
 */
package approvals.adapters;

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

import app.forms.ActionListItem;
import app.forms.FormItem;
import app.forms.TextListItem;
import app.util.DateUtils;
import app.util.ListCallback;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public class FormsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * Rows in display order; an item whose getType is 0 must be a TextListItem and one whose type
     * is 1 an ActionListItem, because binding and section building cast on that type. Starts empty
     * and is filled from outside; getItemCount treats null as zero rows.
     */
    public List<ListItem> items;
    public BaseActivity activity;
    /**
     * Tab state of the whole list, compared with "Pending" and "Processed" when rows are bound;
     * any other value leaves the agent and row layouts hidden, and only "Processed" (in any letter
     * case) turns off long-click selection.
     */
    public String status;
    /**
     * Receives every row click and long click through onItemAction, and taps on the mobile icon
     * through onItemSelected.
     */
    public ListCallback itemListener;
    /**
     * FormItems picked for a bulk action, kept in step with each item's selected flag by
     * setItemSelected; this same list instance is handed to itemListener on every action.
     */
    public List<FormItem> selectedItems = new ArrayList<>();
    /**
     * True while multi-selection is on: a long click sets it, and a plain click clears it once
     * selectedItems is empty, so later plain clicks reach the listener without toggling anything.
     */
    public boolean isSelecting = false;

    public FormsAdapter(BaseActivity context, String status, ListCallback itemListener) {
        this.activity = context;
        this.status = status;
        this.items = new ArrayList<>();
        this.itemListener = itemListener;
    }

    // Override  Create ViewHolder

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the header layout for view type 0 and the form row layout for type 1; any other
        // type falls through and returns null, so getType must only ever yield 0 or 1. Rows are
        // inflated with attachToRoot false because RecyclerView attaches them itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0: {
                View itemView = inflater.inflate(R.layout.approval_header, parent, false);
                viewHolder = new HeaderViewHolder(itemView);
                break;
            }
            case 1: {
                View itemView = inflater.inflate(R.layout.approvals_froms_content_row, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            }
        }

        return viewHolder;
    }

    /**
     * Passes the item's own type through, which ties each position to one of the two holders made
     * in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    // SectionIndexer methods override

    public List<Integer> sectionPositions;

    /**
     * Reads the list filled by the last getSections call, so getSections must run first; before
     * that sectionPositions is null. The index is the section number, not a letter.
     */
    @Override
    public int getPositionForSection(int index) {
        return sectionPositions.get(index);
    }

    /**
     * Walks items once and, for each header, takes the upper-cased first character of its text as
     * a section; only the first header with a given letter makes a section and records its
     * position. For example headers "abc" at 0, "axe" at 4 and "bee" at 7 give sections A and B
     * with positions 0 and 7. Header text must be non-empty, as charAt(0) would throw otherwise.
     * Each call rebuilds sectionPositions.
     */
    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i).getType() == 0) {
                final String sectionHead = String.valueOf(((TextListItem) items.get(i)).text.charAt(0)).toUpperCase();
                if (!sections.contains(sectionHead)) {
                    sections.add(sectionHead);
                    sectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    /**
     * Maps every position to section 0, whatever section the position lies in.
     */
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    // Override  RecyclerView.Adapter methods

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // Bind Item as action row

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout selectorLayout;
        public LinearLayout agentCallLayout;
        public AdvancedTextView agentName;
        public AdvancedTextView plotOrFarmerCode;
        public AdvancedTextView formName;
        public AdvancedTextView farmerOrUser;
        public ImageView mobileIcon;
        public ImageView formImage;
        public View rowLayout;
        public AdvancedTextView statusText;

        /**
         * Looks up every child view once per holder so binding reuses the references; the ids come
         * from the form row layout inflated for view type 1.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            selectorLayout = itemView.findViewById(R.id.llSelectorView);
            agentCallLayout = itemView.findViewById(R.id.llAgentCallLayout);
            agentName = itemView.findViewById(R.id.atvAgentName);
            plotOrFarmerCode = itemView.findViewById(R.id.atvPlotOrFarmerCode);
            formName = itemView.findViewById(R.id.atvFormName);
            farmerOrUser = itemView.findViewById(R.id.atvFarmerOrUser);
            mobileIcon = itemView.findViewById(R.id.ivMobileNumber);
            formImage = itemView.findViewById(R.id.ivFormImage);
            rowLayout = itemView.findViewById(R.id.vLayout);
            statusText = itemView.findViewById(R.id.atvFormsStatus);
        }
    }

    /**
     * Sets the selected flag on the FormItem at index and mirrors it in selectedItems. Selecting
     * appends mItem; deselecting does not look mItem up but drops every entry whose flag is now
     * false, which works because the flag was just cleared on the same object. For example with A
     * and B selected, deselecting B clears B.selected and the sweep leaves only A. Index must be
     * an ActionListItem position, as the cast requires.
     */
    public static void setItemSelected(FormsAdapter adapter, int index, Boolean newState, FormItem mItem) {
        ((ActionListItem) adapter.items.get(index)).listener.selected = newState;

        if (newState) {
            adapter.selectedItems.add(mItem);
        } else {
            for (ListIterator<FormItem> iter = adapter.selectedItems.listIterator(); iter.hasNext(); ) {
                FormItem item = iter.next();
                if (!item.selected) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Writes the approved or rejected label and its colour into the row's status text.
     */
    public final void setTextWithColor(ItemViewHolder holder, String text, int color) {
        holder.statusText.setText(text);
        holder.statusText.setTextColor(color);
    }

    /**
     * Binds by holder type: headers get a date label, form rows get icon, texts, selection
     * background and click handlers. Click listeners are set again on each bind, so they close
     * over the current form and holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                TextListItem item = (TextListItem) items.get(position);
                HeaderViewHolder headerholder = (HeaderViewHolder) holder;

                // Starts from the raw header text, which is also parsed as a date with zone for
                // the day check below.
                String itemdate = item.text;
                Date date = DateUtils.parseDateWithZone(activity, itemdate, false);

// check with today
                if (item.text.compareTo(DateUtils.currentServerDateTime(activity)) == 0) {
                    // A header whose text equals the current server date-time string exactly is
                    // labelled as today.
                    itemdate = activity.getString(R.string.forms_lblToday);
                }

                // check for 24 hrs
                long sectionDate = DateUtils.daysFromToday(activity, date);
                // Independently, a date zero days from today per DateUtils.daysFromToday is also
                // labelled as today; otherwise the raw text stays.
                if (sectionDate == 0) {
                    itemdate = activity.getString(R.string.forms_lblToday);
                }
                headerholder.title.setText(itemdate);
                break;
            }
            case 1: {
                ActionListItem item = (ActionListItem) items.get(position);
                ItemViewHolder simpleHolder = (ItemViewHolder) holder;
                // The FormItem lives in the ActionListItem's listener field; it is final so the
                // click handlers below can use it.
                final FormItem form = item.listener;

                // Hide both layouts first so a recycled holder does not keep them visible; only
                // the Pending and Processed cases below show them again.
                simpleHolder.agentCallLayout.setVisibility(View.GONE);
                simpleHolder.rowLayout.setVisibility(View.GONE);

                // The background is set on every bind from form.selected so recycled rows never
                // show another row's selection.
                if (form.selected) {
                    simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                } else {
                    simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector_forms_unselected);
                }

                // Pending shows the row but makes the status text INVISIBLE, which keeps its
                // space; Processed shows the approved or rejected text too.
                switch (status) {
                    case "Pending":
                        simpleHolder.agentCallLayout.setVisibility(View.VISIBLE);
                        simpleHolder.rowLayout.setVisibility(View.VISIBLE);
                        simpleHolder.statusText.setVisibility(View.INVISIBLE);
                        break;

                    case "Processed":
                        simpleHolder.agentCallLayout.setVisibility(View.VISIBLE);
                        simpleHolder.rowLayout.setVisibility(View.VISIBLE);
                        simpleHolder.statusText.setVisibility(View.VISIBLE);
                        break;

                }

                String formName = form.formName;
                String plotOrFarmerCodeName = "";
                String farmnerOrUserName = "";
                int formImage;
                String agentName = "";

                // The agent name stays empty unless firstName is both non-null and non-empty.
                if (form.firstName != null) {
                    if (!form.firstName.isEmpty()) {
                        agentName = form.firstName;
                    }
                }

                // Reset to visible because a holder last used for a UserSurvey row had this view
                // set to GONE.
                simpleHolder.plotOrFarmerCode.setVisibility(View.VISIBLE);
                // Each form type picks its icon set and its detail lines. Within a type, status 1
                // means approved (green icon and text), 2 rejected (orange), and 0 or any other
                // value the gray icon with no status text written. UserSurvey shows the user role
                // and hides the plot or farmer code line; FarmerSurvey shows farmer name and
                // farmer code; CustomForm and ScheduledActivity show farmer name and plot name.
                switch (form.formType) {

                    case "UserSurvey":
                        switch (form.status) {
                            case 1:
                                formImage = R.drawable.ic_user_survey_form_green;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_approved), activity.getResources().getColor(R.color.trueGreen));
                                break;

                            case 2:
                                formImage = R.drawable.ic_user_survey_form_orange;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_rejected), activity.getResources().getColor(R.color.orange1));
                                break;

                            case 0:
                            default:
                                formImage = R.drawable.ic_user_survey_icon_gray;
                                break;
                        }
                        // Each detail line is the label resource passed to appendStringResource
                        // with a " : " separator, followed by the form's value.
                        StringBuilder userRoleBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.label_userRole, userRoleBuilder, " : ");
                        farmnerOrUserName = userRoleBuilder.append(form.userRole).toString();
                        simpleHolder.plotOrFarmerCode.setVisibility(View.GONE);
                        break;

                    case "FarmerSurvey":
                        switch (form.status) {
                            case 1:
                                formImage = R.drawable.ic_farmer_survey_form_green;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_approved), activity.getResources().getColor(R.color.trueGreen));
                                break;

                            case 2:
                                formImage = R.drawable.ic_farmer_survey_icon_orange;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_rejected), activity.getResources().getColor(R.color.orange1));
                                break;

                            case 0:
                            default:
                                formImage = R.drawable.ic_farmer_survey_icon_gray;
                                break;
                        }

                        StringBuilder surveyFarmerBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.farmer_label, surveyFarmerBuilder, " : ");
                        farmnerOrUserName = surveyFarmerBuilder.append(form.farmerName).toString();
                        StringBuilder farmerCodeBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.farmerfilter_hint_farmercode, farmerCodeBuilder, " : ");
                        plotOrFarmerCodeName = farmerCodeBuilder.append(form.farmerCode).toString();
                        break;

                    case "CustomForm":
                        switch (form.status) {
                            case 1:
                                formImage = R.drawable.ic_custom_form_icon_green;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_approved), activity.getResources().getColor(R.color.trueGreen));
                                break;

                            case 2:
                                formImage = R.drawable.ic_custom_form_orange;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_rejected), activity.getResources().getColor(R.color.orange1));
                                break;

                            case 0:
                            default:
                                formImage = R.drawable.ic_custom_form_gray;
                                break;
                        }

                        StringBuilder customFarmerBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.farmer_label, customFarmerBuilder, " : ");
                        farmnerOrUserName = customFarmerBuilder.append(form.farmerName).toString();
                        StringBuilder customPlotBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.plot, customPlotBuilder, " : ");
                        plotOrFarmerCodeName = customPlotBuilder.append(form.plotName).toString();
                        break;

                    case "ScheduledActivity":
                        switch (form.status) {
                            case 1:
                                formImage = R.drawable.ic_activity_green;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_approved), activity.getResources().getColor(R.color.trueGreen));
                                break;

                            case 2:
                                formImage = R.drawable.ic_activity_icon_orange;
                                setTextWithColor(simpleHolder, activity.getString(R.string.approval_status_rejected), activity.getResources().getColor(R.color.orange1));
                                break;

                            case 0:
                            default:
                                formImage = R.drawable.ic_activity_icon_gray;
                                break;
                        }

                        StringBuilder activityFarmerBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.farmer_label, activityFarmerBuilder, " : ");
                        farmnerOrUserName = activityFarmerBuilder.append(form.farmerName).toString();
                        StringBuilder activityPlotBuilder = new StringBuilder();
                        FormTextUtils.appendStringResource(activity, R.string.plot, activityPlotBuilder, " : ");
                        plotOrFarmerCodeName = activityPlotBuilder.append(form.plotName).toString();
                        break;

                    default:
                        // An unknown form type gets resource id 0 and keeps the empty detail texts
                        // set above.
                        formImage = 0;
                }

                simpleHolder.formImage.setImageResource(formImage);
                simpleHolder.plotOrFarmerCode.setText(plotOrFarmerCodeName);
                simpleHolder.formName.setText(formName);
                simpleHolder.farmerOrUser.setText(farmnerOrUserName);
                simpleHolder.agentName.setText(agentName);

                // Long click is wired only when the list is not Processed, so rows in a Processed
                // list react to plain clicks alone.
                if (!status.equalsIgnoreCase("Processed"))

                    simpleHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            // Setting isSelecting first means the check below only depends on
                            // whether anything is selected yet.
                            isSelecting = true;
                            // With a selection already running, a long click toggles this row just
                            // as a plain click does in selection mode, and reports the new
                            // selection.
                            if (!selectedItems.isEmpty() && isSelecting) {
                                if (form.selected) {
                                    // getAdapterPosition is used instead of the bound position
                                    // because rows may have moved since binding.
                                    setItemSelected(FormsAdapter.this, simpleHolder.getAdapterPosition(), false, form);
                                    simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector_forms_unselected);
                                } else {
                                    setItemSelected(FormsAdapter.this, simpleHolder.getAdapterPosition(), true, form);
                                    simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                                }
                                itemListener.onItemAction(simpleHolder.itemView, simpleHolder.getAdapterPosition(), selectedItems, form, isSelecting);
                            } else {
                                // Otherwise nothing is selected yet: this row becomes the first
                                // selected item, which starts selection mode, and the listener is
                                // told with isSelecting true.
                                if (!selectedItems.isEmpty()) {
                                    selectedItems.clear();
                                }
                                if (selectedItems.isEmpty()) {
                                    simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                                    setItemSelected(FormsAdapter.this, simpleHolder.getAdapterPosition(), true, form);
                                    itemListener.onItemAction(simpleHolder.itemView, simpleHolder.getAdapterPosition(), selectedItems, form, isSelecting);
                                }
                            }
                            // Returning true consumes the long press so no plain click follows it.
                            return true;
                        }
                    });


                simpleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty selection ends selection mode, so deselecting the last item
                        // returns plain clicks to normal.
                        if (selectedItems.isEmpty()) {
                            isSelecting = false;
                        }

                        // In selection mode a click flips this row's flag, list entry and
                        // background.
                        if (isSelecting) {
                            if (form.selected) {
                                setItemSelected(FormsAdapter.this, simpleHolder.getAdapterPosition(), false, form);
                                simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector_forms_unselected);
                            } else {
                                setItemSelected(FormsAdapter.this, simpleHolder.getAdapterPosition(), true, form);
                                simpleHolder.selectorLayout.setBackgroundResource(R.drawable.rectangle_selector);
                            }
                        }
                        // Every click is reported, whether or not it toggled anything; the
                        // listener can tell the two apart from isSelecting.
                        itemListener.onItemAction(simpleHolder.itemView, simpleHolder.getAdapterPosition(), selectedItems, form, isSelecting);
                    }
                });

                simpleHolder.mobileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Icon taps bypass selection and hand the bare form to the listener.
                        itemListener.onItemSelected(form);
                    }
                });

                break;
            }
        }
    }

    // Bind Item as header

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AdvancedTextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (AdvancedTextView) itemView.findViewById(R.id.atvHeader);
        }
    }
}
