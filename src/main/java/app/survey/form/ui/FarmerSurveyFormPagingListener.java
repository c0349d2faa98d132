package app.survey.form.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanterel.smartfarm.modules.surveyforms.additionInfo.FarmerSurveyFormListActivity;

import app.harvest.EndlessScrollListener;

/**
 * Pages in more survey forms for the list activity when EndlessScrollListener asks for more.
 */
public class FarmerSurveyFormPagingListener extends EndlessScrollListener {
	private final FarmerSurveyFormListActivity activity;

	public FarmerSurveyFormPagingListener(FarmerSurveyFormListActivity activity,LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.activity = activity;
	}
	
	@Override
	public boolean isLoading() {
		return activity.loading;
	}

	@Override
	public boolean isLastPage() {
		return activity.endReached;
	}
		
	@Override
	public void loadMore() { //on scroll
		// Running tasks are cancelled first, then a fresh load task is created and executed on every
		// call.
		activity.cancelTasks();
		activity.formLoadTask = activity.new SurveyFormLoadTask();
		activity.formLoadTask.execute();
		
	}

}
