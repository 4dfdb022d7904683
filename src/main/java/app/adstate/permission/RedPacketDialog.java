package app.adstate.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wellero.ql.adstate.R$id;
import com.wellero.ql.adstate.R$layout;
import com.wellero.ql.adstate.R$string;

import java.util.List;

import app.clean.core.StringDecoder;
import app.adstate.splash.LottieSplashActivity;
import lib.perm.tips.dialog.TipDialogBuilder;
import app.permission.core.Permissions;
import lib.perm.request.dialog.TipDialogFactory;
import app.permission.core.style.PromptStyle;
import app.permission.core.request.PermissionRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 抢红包对话框
 */
public final class RedPacketDialog extends Dialog {
    public String action = "";
    public Context context;

    public static boolean dialogShown = false;
    public static final Companion Companion = new Companion(null);

    public RedPacketDialog(Context context, String action) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[0], new byte[0]));
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(new byte[0], new byte[0]));
        this.context = context;
        this.action = action;
        this.initView();
    }

    public final void initView() {
        this.setContentView(R$layout.receive_red_packet_packet);
        Window window = this.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        this.setCancelable(false);
        ((ConstraintLayout) this.findViewById(R$id.main_content)).setOnClickListener(
                view -> handleClick(this, view)
        );
    }

    @Override
    public void dismiss() {
        if (this.isShowing()) {
            super.dismiss();
        }

    }

    @Override
    public void show() {
        if (!this.isShowing()) {
            super.show();
        }


    }

    public static final void handleClick(final RedPacketDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[0], new byte[0]));
        dialogShown = true;
        if (Intrinsics.areEqual(dialog.action, StringDecoder.decode(new byte[0], new byte[0]))) {
            (new Handler()).postDelayed(() -> openActivity(dialog), 200L);
            VendorPageLauncher.open(dialog.context);
        } else {

            Context context = dialog.context;
            if (context != null) {
                PermissionRequest builder = Permissions.with((FragmentActivity) context);
                builder.setStyle(PromptStyle.NONE);
                builder.setPermission(StringDecoder.decode(new byte[0], new byte[0]));
                builder.setRationaleEnabled(false);
                builder.setDialogFactory(list -> buildPermissionDialog(list));
                builder.onGranted(list -> onPermissionGranted(list));
                builder.onDenied(list -> onPermissionDenied(list));

                builder.request();
            } else {
                throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        dialog.dismiss();
    }

    public static final void openActivity(RedPacketDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[0], new byte[0]));

        Context context = dialog.context;
        if (context != null) {
            Intent intent = new Intent(dialog.context, LottieSplashActivity.class);
            context.startActivity(intent);
        }
    }

    public static final DynamicDialogFragment buildPermissionDialog(List list) {

        FragmentActivity activity = Permissions.topActivity();
        int titleRes = R$string.permission_request_dialog_title;
        TipDialogBuilder config = TipDialogBuilder.newInstance();
        config.addTip(StringDecoder.decode(new byte[0], new byte[0]), null);

        return TipDialogFactory.create(activity, titleRes, config);
    }

    public static final void onPermissionGranted(List list) {

    }

    public static final void onPermissionDenied(List list) {
    }

    public static final boolean isDialogShown() {
        return dialogShown;
    }

    public static final void setDialogShown(boolean shown) {
        dialogShown = shown;
    }

    public static final class Companion {
        public final boolean isDialogShown() {
            return RedPacketDialog.isDialogShown();
        }

        public final void setDialogShown(boolean shown) {
            RedPacketDialog.setDialogShown(shown);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
