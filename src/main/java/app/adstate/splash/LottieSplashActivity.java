package app.adstate.splash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.wellero.ql.adstate.R$id;
import com.wellero.ql.adstate.R$layout;

import app.clean.core.StringDecoder;
import support.ui.base.ActivityBase;

/**
 * 全屏动画页，点击任意处关闭
 */
public class LottieSplashActivity extends ActivityBase {
    public View rootView;
    public LottieAnimationView animationView;  // 动画视图

    public final void updateAnimationScale() {
        // 抵消屏幕密度，按原始像素大小显示动画
        animationView.setScale(1.0F / getResources().getDisplayMetrics().density);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_p);
        ViewGroup contentView = findViewById(android.R.id.content);
        rootView = contentView.getChildAt(0);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        animationView = findViewById(R$id.animation_view);
        updateAnimationScale();

        animationView.setAnimation(StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void onDestroy() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
        super.onDestroy();
    }
}
