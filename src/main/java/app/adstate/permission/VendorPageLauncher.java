package app.adstate.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.clean.core.StringDecoder;

public class VendorPageLauncher {
    // 类加载时解码，结果未被使用
    static {
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static void open(Context context) {
        final String model = Build.MODEL;
        final Intent intent = new Intent();
        if (model.contains(StringDecoder.decode(new byte[0], new byte[0]))
                && !model.contains(StringDecoder.decode(new byte[0], new byte[0]))
                || model.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            intent.setClassName(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0],
                    new byte[0]));

            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            intent.setClassName(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0],
                    new byte[0]));
            intent.setAction(StringDecoder.decode(new byte[0], new byte[0]));

            intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), context.getPackageName());
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
