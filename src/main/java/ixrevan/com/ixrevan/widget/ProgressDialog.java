/*
 * Shows an untitled, partly see-through loading dialog; every constructor builds it through
 * toInit, and setMessage changes its text afterwards.
 */
package ixrevan.com.ixrevan.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixrevan.com.ixrevan.R;

/**
 * 进度弹出框
 */
public class ProgressDialog extends BaseDialog {
	ProgressBar pbLoading;
	TextView tvMessage;

	public ProgressDialog(Context context) {
		super(context, R.style.ProgressDialog);
		toInit();
	}

	protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		toInit();
	}

	public ProgressDialog(Context context, int theme) {
		super(context, theme);
		toInit();
	}

	/**
	 * requestWindowFeature must come before setContentView or Android throws; setMessage assumes
	 * the layout holds android.R.id.message.
	 */
	private void toInit() {
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题栏
		setContentView(R.layout.progress_dialog);
		pbLoading = findViewById(android.R.id.progress);
		tvMessage = findViewById(android.R.id.message);

		final Window window = getWindow();
		final WindowManager.LayoutParams wl = window.getAttributes();
		// An alpha of 0.7 makes the whole window, content included, 70 percent opaque.
		wl.alpha = 0.7f;
		window.setAttributes(wl);
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * Returns false without calling super, so no tap reaches the dialog; Back still goes through
	 * onBackPressed.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	public void setMessage(String strMessage) {
		tvMessage.setText(strMessage);
	}

	public void setMessage(int resId) {
		tvMessage.setText(resId);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
