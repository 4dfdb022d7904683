package app.permission.core.guide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Guide shown over a system Settings page while the user turns a permission on: the subclass's layout with
 * its animation playing.
 */
public abstract class PermissionGuideActivity extends AppCompatActivity {

    public abstract void initExtras();

    public abstract int getLayoutId();

    public abstract LottieAnimationView getAnimationView();

    public void onSetup() {
        LottieAnimationView animationView = getAnimationView();
        if (animationView != null) {
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();
        setContentView(getLayoutId());
        onSetup();
    }
}
