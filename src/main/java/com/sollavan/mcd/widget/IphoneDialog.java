/*
 * Builds a simple dialog from code: a bold centered title, a message and up to two buttons in one
 * bar. The Builder collects text and listeners, and create() assembles the views into a new
 * IphoneDialog; show() does the same and then displays it. Pressing a button calls its listener
 * and then always dismisses the dialog.
 */
package com.sollavan.mcd.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容及确定、取消按钮
 */
public class IphoneDialog extends Dialog {

	/**
	 * The window title is removed because create() draws its own title view.
	 */
	public IphoneDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		/**
		 * Slot 0 holds the positive button and slot 1 the negative one; a slot whose text is still
		 * null is left out of the dialog.
		 */
		private String[] buttons = new String[2];
		private DialogInterface.OnClickListener[] listeners = new DialogInterface.OnClickListener[2];

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int title) {
			return setTitle(context.getString(title));
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(int message) {
			return setMessage(context.getString(message));
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
			buttons[0] = context.getString(text);
			listeners[0] = listener;
			return this;
		}

		public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
			buttons[1] = context.getString(text);
			listeners[1] = listener;
			return this;
		}

		/**
		 * Lays out title, message and button bar vertically with 20-pixel padding; buttons come
		 * positive first, and each takes an equal share of the bar's width through weight 1.
		 */
		public IphoneDialog create() {
			final IphoneDialog dialog = new IphoneDialog(context);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setPadding(20, 20, 20, 20);
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			titleView.setGravity(Gravity.CENTER);
			layout.addView(titleView);
			TextView messageView = new TextView(context);
			messageView.setText(message);
			messageView.setPadding(0, 20, 0, 20);
			layout.addView(messageView);
			LinearLayout buttonBar = new LinearLayout(context);
			for (int i = 0; i < 2; i++) {
				// A button that was never set is skipped, so a dialog built without either button
				// shows an empty bar.
				if (buttons[i] == null)
					continue;
				// Turns the slot index into the standard DialogInterface constant passed to the
				// listener.
				final int which = i == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
				final DialogInterface.OnClickListener listener = listeners[i];
				Button button = new Button(context);
				button.setText(buttons[i]);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener runs first, and the dialog is dismissed afterwards even
						// when no listener was given.
						if (listener != null)
							listener.onClick(dialog, which);
						dialog.dismiss();
					}
				});
				buttonBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			layout.addView(buttonBar);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Builds a new dialog on every call, so calling show twice puts up two separate dialogs.
		 */
		public IphoneDialog show() {
			IphoneDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
