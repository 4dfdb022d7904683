package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cqsqx.ql.R;

import java.io.File;

import cn.jzvd.JZDataSource;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;

public class ViewPreviewActivity extends BaseActivity {
    public static final String EXTRA_PATH;
    public static final String EXTRA_TYPE;
    @BindView(R.id.image)
    public ImageView image;
    public String mediaType;
    @BindView(R.id.jz_video)
    public JzvdStd videoView;

    static {
        EXTRA_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
        EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void launch(Context context, String path, String type) {
        Intent intent = new Intent(context, ViewPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        RequestBuilder<Drawable> request;
        showBackButton();
        Intent intent = getIntent();
        String path = intent.getStringExtra(EXTRA_PATH);
        this.mediaType = intent.getStringExtra(EXTRA_TYPE);
        ImageView imageView;
        if (matchesType(StringDecoder.decode(new byte[]{}, new byte[]{})) || matchesType(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.image.setVisibility(View.VISIBLE);
            imageView = this.image;
            request = Glide.with(this).load(path)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(this, R.drawable.ic_image_load_error));
        } else if (matchesType(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File file;
            this.videoView.setVisibility(View.VISIBLE);
            if (path != null) {
                file = new File(path);
            } else {
                file = null;
            }
            Uri uri = Uri.fromFile(file);
            JZDataSource dataSource = new JZDataSource(uri);
            if (file != null) {
                showTitle(file.getName());
            }
            this.videoView.setUp(dataSource, 0);
            this.videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView = this.videoView.posterImageView;
            request = Glide.with(this).load(path)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(this, R.drawable.ic_image_load_error));
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(this.mediaType);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        request.into(imageView);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_view_preview;
    }

    @Override
    public void onBackPressed() {
        if (!matchesType(StringDecoder.decode(new byte[]{}, new byte[]{})) || !Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (matchesType(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (matchesType(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (matchesType(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Jzvd.goOnPlayOnResume();
        }
    }

    public final boolean matchesType(String targetType) {
        return targetType.equals(this.mediaType);
    }
}
