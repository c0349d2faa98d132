package app.agri.main.modules.home.components;

import com.lanterel.smartfarm.modules.home.Activity.HomeActivity;

/**
 * Made by HomeActivity.onCreate for the activity being started; its only caller keeps no
 * reference to it and calls nothing on it.
 */
public class HomeStartup {
    public final HomeActivity activity;

    public HomeStartup(HomeActivity activity) {
        this.activity = activity;
    }
}
