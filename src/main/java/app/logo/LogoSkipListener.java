/*
 * Skip button on the company logo screen: clears the next button's click listener, starts the
 * intro screen and finishes the logo activity.
 */
package app.logo;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.companyLogo.CompanyLogoActivity;
import com.lanterel.smartfarm.modules.intro.IntroScreenActivity;

public class LogoSkipListener implements View.OnClickListener {

  public final CompanyLogoActivity logoActivity;

  public LogoSkipListener(CompanyLogoActivity logoActivity) {
    this.logoActivity = logoActivity;
  }

  @Override
  public void onClick(View v) {
    // With the listener cleared, a further tap on the next button does nothing before the activity
    // finishes.
    logoActivity.nextButton.setOnClickListener(null);
    startMainActivity();
    logoActivity.finish();
  }

  private void startMainActivity() {
    Intent intent = new Intent(logoActivity, IntroScreenActivity.class);
    logoActivity.startActivity(intent);
  }
}
