/*
 * Only forwards to Dialog's constructors: a public one taking a theme resource, and a protected
 * one taking a cancelable flag and a cancel listener.
 */
package ixrevan.com.ixrevan.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 弹出框基类
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}

	protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
}
