/*
 * A confirmation dialog over the dialog_device_admin_ensure layout, built on BaseDialog's
 * getLayoutId, initView and initData hooks. initView recolours part of the title text, and
 * initData makes this class the click handler for the cancel, ensure and close views. Every click
 * dismisses the dialog first. Ensure then tracks a click, saves Boolean.TRUE through
 * ActivityTracker and calls the EnsureListener, while cancel or close track a click and open
 * ProblemActivity. restoreListener reattaches a listener to an instance found under its simple
 * class name as tag.
 */
package com.wellero.ql.dialog;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseDialog;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.ui.activity.permission.ProblemActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.clean.core.StringDecoder;
import app.clean.ActivityTracker;
import app.text.color.ColoredText;

/**
 * @Description 设备管理器弹窗
 */

public final class PerEnsureDialog extends BaseDialog implements View.OnClickListener {

	/**
	 * This constructor leaves listener null, so the listener must be set, through the field or
	 * restoreListener, before the ensure button is tapped.
	 */
	public PerEnsureDialog() {
	}

	public PerEnsureDialog(EnsureListener listener) {
		this.listener = listener;
	}

	/** A dialog restored with its page (after a rotation) takes the page's listener again. */
	public static void restoreListener(FragmentManager manager, EnsureListener listener) {
		// Only finds the dialog if it was added with its simple class name as tag; otherwise
		// nothing changes.
		PerEnsureDialog dlg = (PerEnsureDialog) manager.findFragmentByTag(PerEnsureDialog.class.getSimpleName());
		if (dlg != null) {
			dlg.listener = listener;
		}
	}

	@Override
	public void initView() {
		View view = getView();
		TextView textView = view == null ? null : view.findViewById(R.id.tv_title);
		// Skipped when the view or title is missing or the title text is empty.
		if (textView!=null&&!TextUtils.isEmpty(textView.getText())){
			ColoredText text = new ColoredText(textView, ContextCompat.getColor(requireContext(),R.color.text_FF5729),5,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// LinkMovementMethod lets clickable spans in the text receive touches.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
			textView.setText(text);
		}
	}

	@Override
	public void initData() {
		// 取消按钮
		View view = getView();
		// Each lookup is guarded, so a missing view or id leaves that button without a handler
		// instead of throwing.
		TextView tvCancel = view == null ? null : view.findViewById(R.id.tv_cancel);
		if (tvCancel != null) {
			tvCancel.setOnClickListener(this);
		}
		// 确定按钮
		View view1 = getView();
		TextView tvEnsure = view1 == null ? null : view1.findViewById(R.id.tv_ensure);
		if (tvEnsure != null) {
			tvEnsure.setOnClickListener(this);
		}
		// 关闭
		View view2 = getView();
		AppCompatImageView ensureClose = view2 == null ? null : view2.findViewById(R.id.ensureClose);
		if (ensureClose != null){
			ensureClose.setOnClickListener(this);
		}
	}


	@Override
	public int getLayoutId() {
		return R.layout.dialog_device_admin_ensure;
	}

	@Override
	public void onClick(View v) {
		// Dismissing before the switch closes the dialog on every click, including ids the switch
		// does not handle.
		dismiss();
		switch (v.getId()) {
			case R.id.tv_ensure:
				PageTrackUtils.trackElement(requireActivity(),
						PageClickType.APP_CLICK.getEventName(),
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
				ActivityTracker.save(requireContext(),
						StringDecoder.decode(new byte[]{},
								new byte[]{}),
						Boolean.TRUE);
				listener.onEnsure();
				break;
			case R.id.ensureClose:
			case R.id.tv_cancel:
				PageTrackUtils.trackElement(requireActivity(),
						PageClickType.APP_CLICK.getEventName(),
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
				ProblemActivity.start(requireContext());
				break;
		}
	}

	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	public void clearViews() {
		viewCache.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViews();
	}

	/**
	 * Set by the one-argument constructor or by restoreListener; called only from the ensure
	 * branch of onClick.
	 */
	public EnsureListener listener;

	public interface EnsureListener {
		void onEnsure();
	}
}
