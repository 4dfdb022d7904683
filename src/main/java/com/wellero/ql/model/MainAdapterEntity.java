/*
 * Describes one row of a home-screen list and builds the fixed set of rows. The static initDatas
 * delegates to Companion.initDatas, which creates a header row followed by three feature rows,
 * each given a title, icon, bubble value, subtitle, button text and colour strings, and click
 * callbacks. Each callback is a Kotlin Function1 taking the Activity to navigate from, read
 * through a getter and invoked with that Activity. Every String, subtitle and callback setter
 * rejects null through Intrinsics, and the fields start non-null, so their getters never return
 * null.
 */
package com.wellero.ql.model;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.ui.activity.BatteryOptimizationActivity;
import com.wellero.ql.ui.activity.CompleteActivity;
import com.wellero.ql.ui.activity.MemoryCleanActivity;
import com.wellero.ql.ui.activity.ResidueCleanActivity;
import com.wellero.ql.ui.activity.VirusScanningActivity;

import app.core.util.clean.state.store.CleanStateHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.core.StringDecoder;

public final class MainAdapterEntity {
    /**
     * Single shared instance. The null goes to the marker-taking constructor, which ignores it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * 类型，0 普通样式，1 header 样式
     */
    private int type;

    /**
     * Title starts as an empty string and subTitle as an empty builder, so a row that is never
     * configured, such as the header, still returns non-null values.
     */
    private String title = "";
    private int icon;
    /**
     * initDatas sets this to 8 for the speed and uninstall rows and to 0 for the battery row. The
     * setter stores any int with no range check.
     */
    private int bubleVisible;
    private SpannableStringBuilder subTitle = new SpannableStringBuilder();
    /*第一个item*/
    private kotlin.jvm.functions.Function1<? super Activity, Unit> itemViewClick = new Function1() {
        // The default callback only checks that the Activity is non-null and does nothing else.
        // Invoking it on a row whose click was never set, such as the header, is therefore a no-op
        // unless the argument is null.
        public final void invoke(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{16, 62}));
        }

        // Generic entry point that callers of Function1 reach. It casts the argument to Activity,
        // so a non-Activity argument throws ClassCastException, then returns Unit.INSTANCE as the
        // Function1 contract requires.
        @Override
        public Object invoke(Object arg) {
            this.invoke((Activity) arg);
            return Unit.INSTANCE;
        }
    };
    /*第二个item*/
    private kotlin.jvm.functions.Function1<? super Activity, Unit> itemViewClick2 = new Function1() {
        // Same no-op default for the second click target. In initDatas only the speed row replaces
        // it.
        public final void invoke(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{-88, -66}, new byte[]{-63, -54}));
        }

        @Override
        public Object invoke(Object arg) {
            this.invoke((Activity) arg);
            return Unit.INSTANCE;
        }
    };
    /**
     * Default button callback, also a no-op beyond the null check. initDatas replaces it on all
     * three feature rows but not on the header.
     */
    private Function1<? super Activity, Unit> btnClick = new Function1() {
        public final void invoke(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{-74, -3}));
        }

        @Override
        public Object invoke(Object arg) {
            this.invoke((Activity) arg);
            return Unit.INSTANCE;
        }
    };
    /**
     * Button label and colour strings default to empty. Nothing in this class parses or validates
     * the colour values; they are stored exactly as given.
     */
    private String btnText = "";
    private String btnBgColor = "";
    private String btnStrokeColor = "";
    private String btnTxtColor = "";

    /**伴生类对象属性类，用于类似于Java中的单例和静态返回等操作**/
    public static final class Companion {
        /**
         * Builds a fresh list on every call, always in this order: index 0 is the header (type 1),
         * index 1 is speed (type 2), and indices 2 and 3 are battery and uninstall (both type 0).
         * Each call creates new entities and new callbacks, so changes to one returned list do not
         * reach another.
         */
        public final List<MainAdapterEntity> initDatas() {
            List<MainAdapterEntity> dataList = new ArrayList<>();
            MainAdapterEntity headEntity = new MainAdapterEntity();
            // The header gets only its type. Every other field keeps its default, including the
            // empty strings and the no-op callbacks.
            headEntity.setType(1);
            dataList.add(headEntity);

            MainAdapterEntity speedEntity = new MainAdapterEntity();
            speedEntity.setType(2);
            speedEntity.setTitle(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            speedEntity.setIcon(R.mipmap.main_item_speed);
            speedEntity.setBubleVisible(8);
            SpannableStringBuilder speedSubTitle = SpannableStringBuilder.valueOf(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // SpannableStringBuilder.valueOf returns its argument unchanged if it is already a
            // SpannableStringBuilder and wraps it otherwise. The check throws if the result is
            // null, before the value reaches setSubTitle.
            Intrinsics.checkNotNullExpressionValue(speedSubTitle,StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            speedEntity.setSubTitle(speedSubTitle);
            speedEntity.setItemViewClick(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the tap under the APP_CLICK event name before any navigation, so an
                    // exception thrown while tracking stops the screen from opening.
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The clean-state flag decides the target. If it is true, the flag is written
                    // back as true and the memory-clean screen opens. If it is false, the flag is
                    // written as false and the completion screen opens with cleanNeeded as its
                    // flag. For example, isCleanNeeded returns false, so setCleanNeeded(false)
                    // runs and CompleteActivity gets false; that flag is always false in this
                    // branch.
                    boolean cleanNeeded = CleanStateHelper.isCleanNeeded(it);
                    if (cleanNeeded) {
                        CleanStateHelper.setCleanNeeded(it, true);
                        MemoryCleanActivity.start(it);
                    } else {
                        CleanStateHelper.setCleanNeeded(it, false);
                        CompleteActivity.startPageWithFlag(it, StringDecoder.decode(new byte[]{},
                                new byte[]{}), cleanNeeded);
                    }

                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            // The second click target is set only on the speed row. It tracks the tap and opens
            // the virus-scanning screen without checking the clean state.
            speedEntity.setItemViewClick2(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    VirusScanningActivity.start(it);
                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            // The button repeats the item-tap logic line for line, so a row tap and a button tap
            // on the speed row lead to the same screen. Any change to one must be copied to the
            // other or the two will differ.
            speedEntity.setBtnClick(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean cleanNeeded = CleanStateHelper.isCleanNeeded(it);
                    if (cleanNeeded) {
                        CleanStateHelper.setCleanNeeded(it, true);
                        MemoryCleanActivity.start(it);
                    } else {
                        CleanStateHelper.setCleanNeeded(it, false);
                        CompleteActivity.startPageWithFlag(it, StringDecoder.decode(new byte[]{},
                                new byte[]{}), cleanNeeded);
                    }
                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            speedEntity.setBtnText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            speedEntity.setBtnBgColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            speedEntity.setBtnTxtColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            speedEntity.setBtnStrokeColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            dataList.add(speedEntity);

            // The battery row sets no itemViewClick2, so its second target keeps the no-op
            // default.
            MainAdapterEntity batteryEntity = new MainAdapterEntity();
            batteryEntity.setType(0);
            batteryEntity.setTitle(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            batteryEntity.setIcon(R.mipmap.main_item_battory);
            batteryEntity.setBubleVisible(0);
            SpannableStringBuilder batterySubTitle = SpannableStringBuilder.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Intrinsics.checkNotNullExpressionValue(batterySubTitle,StringDecoder.decode(new byte[]{}, new byte[]{}));
            batteryEntity.setSubTitle(batterySubTitle);
            batteryEntity.setItemViewClick(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BatteryOptimizationActivity.start(it);
                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            // Unlike the battery item tap, the button opens the optimisation screen without
            // calling trackElement, so only row taps are recorded here.
            batteryEntity.setBtnClick(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{53, 81}, new byte[]{}));
                    BatteryOptimizationActivity.start(it);
                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            batteryEntity.setBtnText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            batteryEntity.setBtnBgColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            batteryEntity.setBtnTxtColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            batteryEntity.setBtnStrokeColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            dataList.add(batteryEntity);



            // The uninstall row also leaves itemViewClick2 as the default no-op.
            MainAdapterEntity uninstallEntity = new MainAdapterEntity();
            uninstallEntity.setType(0);
            uninstallEntity.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            uninstallEntity.setIcon(R.mipmap.icon_uninstall);
            uninstallEntity.setBubleVisible(8);
            SpannableStringBuilder uninstallSubTitle = SpannableStringBuilder.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Intrinsics.checkNotNullExpressionValue(uninstallSubTitle,StringDecoder.decode(new byte[]{}, new byte[]{}));
            uninstallEntity.setSubTitle(uninstallSubTitle);
            uninstallEntity.setItemViewClick(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PageTrackUtils.trackElement(it, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ResidueCleanActivity.Companion.launch(it);

                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            // As with the battery row, the button skips tracking and goes straight to
            // ResidueCleanActivity.Companion.launch, while the row tap tracks first.
            uninstallEntity.setBtnClick(new Function1() {
                public final void invoke(Activity it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(new byte[]{-104, 124}, new byte[]{-15, 8}));
                    ResidueCleanActivity.Companion.launch(it);
                }

                @Override
                public Object invoke(Object arg) {
                    this.invoke((Activity) arg);
                    return Unit.INSTANCE;
                }
            });
            uninstallEntity.setBtnText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            uninstallEntity.setBtnBgColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            uninstallEntity.setBtnTxtColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            uninstallEntity.setBtnStrokeColor(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            dataList.add(uninstallEntity);
            // The returned list is a mutable ArrayList, so callers can add, remove or reorder
            // rows.
            return dataList;
        }

        private Companion() {
        }

        /**
         * Public constructor with an ignored marker argument, so the outer class can create the
         * companion while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final int getBubleVisible() {
        return this.bubleVisible;
    }

    public final void setBubleVisible(int bubleVisible) {
        this.bubleVisible = bubleVisible;
    }

    public final SpannableStringBuilder getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(SpannableStringBuilder subTitle) {
        Intrinsics.checkNotNullParameter(subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.subTitle = subTitle;
    }

    /**
     * Casts the stored function, typed as taking Activity or a supertype, to Function1<Activity,
     * Unit>. Invoking it with an Activity fits any function the setter accepted.
     */
    public final Function1<Activity, Unit> getItemViewClick() {
        return (Function1<Activity, Unit>) itemViewClick;
    }

    /**
     * 1个参数，参数类型为Activity， 其参数地方为需要传递才可以使用
     */
    public final void setItemViewClick(Function1<? super Activity, Unit> itemViewClick) {
        // Replaces the previous callback outright; each row keeps only one item-tap handler.
        Intrinsics.checkNotNullParameter(itemViewClick, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.itemViewClick = itemViewClick;
    }

    public final Function1<Activity, Unit> getItemViewClick2() {
        return (Function1<Activity, Unit>) this.itemViewClick2;
    }

    /**
     * 1个参数，参数类型为Activity， 其参数地方为需要传递才可以使用
     */
    public final void setItemViewClick2(Function1<? super Activity, Unit> itemViewClick2) {
        // Setting this on a row gives it a second click target; rows where it is never set keep
        // the no-op default.
        Intrinsics.checkNotNullParameter(itemViewClick2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.itemViewClick2 = itemViewClick2;
    }

    public final Function1<Activity, Unit> getBtnClick() {
        return (Function1<Activity, Unit>) this.btnClick;
    }

    public final void setBtnClick(Function1<? super Activity, Unit> btnClick) {
        Intrinsics.checkNotNullParameter(btnClick, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // initDatas overwrites the default here for every feature row.
        this.btnClick = btnClick;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final void setBtnText(String btnText) {
        Intrinsics.checkNotNullParameter(btnText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnText = btnText;
    }

    public final String getBtnBgColor() {
        return this.btnBgColor;
    }

    public final void setBtnBgColor(String btnBgColor) {
        Intrinsics.checkNotNullParameter(btnBgColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnBgColor = btnBgColor;
    }

    public final String getBtnStrokeColor() {
        return this.btnStrokeColor;
    }

    public final void setBtnStrokeColor(String btnStrokeColor) {
        Intrinsics.checkNotNullParameter(btnStrokeColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnStrokeColor = btnStrokeColor;
    }

    public final String getBtnTxtColor() {
        return this.btnTxtColor;
    }

    public final void setBtnTxtColor(String btnTxtColor) {
        Intrinsics.checkNotNullParameter(btnTxtColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnTxtColor = btnTxtColor;
    }

    /**
     * Static shortcut to Companion.initDatas, so Java callers need not go through the Companion
     * field.
     */
    public static final List<MainAdapterEntity> initDatas() {
        return MainAdapterEntity.Companion.initDatas();
    }
}
