package support.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities (app.scan.BaseActivity, CompleteActivity, LottieSplashActivity).
 */
public class ActivityBase extends AppCompatActivity {
}
