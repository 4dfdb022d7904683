package app.security.entry.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.core.StringDecoder;
import app.device.ManifestUtils;
import com.cqsqx.ql.R;

public class AdsViewHolder extends RecyclerView.ViewHolder {

    public AdsViewHolder(View itemView) {
        super(itemView);
        RelativeLayout ll_ads = itemView.findViewById(R.id.ll_ads);
    }

    public void bindAd(final int position) {
        // 元数据匹配时，到指定时间后才展示广告
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(ManifestUtils.getMetaData(this.itemView.getContext(), StringDecoder.decode(new byte[0], new byte[0])))) {
            if (System.currentTimeMillis() < 1635602400000L) {
                return;
            }
        }
        this.showAd(position);
    }

    public final void showAd(int position) {
    }
}
