/*
 * When the form factory binds a multi-select spinner, builds its options from the identifier
 * through EventFeedbackActivity.createGroupItems and opens the activity's selection dialog, keyed
 * by the spinner's view id.
 */
package app.event.listeners;

import com.lanterel.smartfarm.modules.event.activities.EventFeedbackActivity;

import app.ui.calc.MultiSelectSpinner;
import app.util.FormViewFactory;

import java.util.List;

public class FeedbackFormBinder implements FormViewFactory.MultiSelectListener {

  public final EventFeedbackActivity activity;

  public FeedbackFormBinder(EventFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMultiSelectBound(MultiSelectSpinner spinner, Object identifier) {
    List options = EventFeedbackActivity.createGroupItems(activity, identifier);
    // A null option list means no dialog is opened.
    if(options != null) {
      activity.showSelectionDialog(spinner, options, spinner.getId());
    }
  }
}
