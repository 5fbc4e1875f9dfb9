/*
 * Shows a loading dialog whose message view is bound only on first show. The back key is swallowed
 * and outside touches are ignored, so it closes only when code calls dismiss or cancel. The static
 * show helper creates, shows and labels the dialog in that order.
 */
package cn.renneno.sbaselib.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.renneno.sbaselib.R;

/**
 * @Description:加载通用dialog
 */
public class PictureDialog extends Dialog {

	public Context context;
	public TextView mTvContent;

	public PictureDialog(Context context) {
		super(context, R.style.picture_alert_dialog);
		this.context = context;

		setCancelable(true);
		setCanceledOnTouchOutside(false);

    	getWindow().setWindowAnimations(R.style.DialogWindowStyle);

		// Returning true for every back-key event, press and release, consumes it before default
		// cancel handling, overriding setCancelable(true) above.
		setOnKeyListener(new DialogInterface.OnKeyListener() {


			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_alert_dialog);
		// Stays null until the first show() runs onCreate, so setMsg before then does nothing.
		mTvContent = findViewById(R.id.dialogContentTv);
	}
	
	/**
	 * Shows the given dialog, or a new one for the context when there is none yet, with msg if it is
	 * not null; answers the dialog shown.
	 */
	public static PictureDialog show(PictureDialog dialog, Context context, String msg) {
		if (dialog == null) {
			dialog = new PictureDialog(context);
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Runs after show so onCreate has bound mTvContent; a null msg keeps the current text.
		if (msg != null) {
			dialog.setMsg(msg);
		}
		return dialog;
	}

	public void setMsg(String msg) {
		if (mTvContent != null) {
			// Only this overload forces the view visible; the resource overload keeps its
			// visibility.
			mTvContent.setVisibility(View.VISIBLE);
			mTvContent.setText(msg);
		}
	}
	
	public void setMsg(int resId) {
		if (mTvContent != null) {
			mTvContent.setText(resId);
		}
	}
}
