/*
 * Collects the text, listeners and options for a dialog through chained setters, each returning
 * this, then builds the dialog in create. create inflates the dialog layout into a new
 * CustomDialog. For each of the confirm, cancel, ignore and check box controls, it either sets the
 * label and listener or hides the control when its text is null or empty. The confirm and cancel
 * listeners are package-visible so PositiveClickListener and NegativeClickListener can read them
 * on each click. Setters may be called in any order before create, and the last call for a field
 * wins.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drabenex.wifidvbt.R;

/**
 * Helper class for creating a custom dialog
 */
public class UpdateDialogBuilder {
	/**
	 * Used to resolve every resource id passed to the setters, and to inflate and host the dialog.
	 */
	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	private String ignoreText;
	private String checkText;
	/**
	 * Package-visible so the click adapters read them when a button is pressed rather than copying
	 * them in create.
	 */
	DialogInterface.OnClickListener positiveListener, negativeListener;
	private CompoundButton.OnCheckedChangeListener checkListener;
	private View.OnClickListener ignoreListener;
	/**
	 * The dialog is not cancelable unless setCancelable(true) is called.
	 */
	private boolean cancelable = false;

	public UpdateDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Set the Dialog message from String
	 * 
	 * @param message
	 */
	public UpdateDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Set the Dialog message from resource
	 * 
	 * @param message
	 */
	public UpdateDialogBuilder setMessage(int message) {
		// The cast requires the resource to be plain, unstyled text, since getText returns a
		// CharSequence. Every int setter below has the same precondition.
		this.message = (String) context.getText(message);
		return this;
	}

	/**
	 * Set the Dialog title from resource
	 * 
	 * @param title
	 */
	public UpdateDialogBuilder setTitle(int title) {
		this.title = (String) context.getText(title);
		return this;
	}

	/**
	 * Set the Dialog title from String
	 * 
	 * @param title
	 */

	public UpdateDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Set the positive button resource and it's listener
	 * 
	 * @param positiveButtonText
	 */
	public UpdateDialogBuilder setPositiveButton(int positiveButtonText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(positiveButtonText);
		this.positiveListener = listener;
		return this;
	}

	/**
	 * The ignore listener is a plain View.OnClickListener attached as is, so it receives the
	 * button view, not the dialog.
	 */
	public UpdateDialogBuilder setIgnoreButton(int positiveButtonText,
			View.OnClickListener listener) {
		this.ignoreText = (String) context.getText(positiveButtonText);
		this.ignoreListener = listener;
		return this;
	}

	/**
	 * The check box listener is told of each checked-state change, and the text given here becomes
	 * the check box label.
	 */
	public UpdateDialogBuilder setCheckBox(int positiveButtonText,
			CompoundButton.OnCheckedChangeListener listener) {
		this.checkText = (String) context.getText(positiveButtonText);
		this.checkListener = listener;
		return this;
	}

	public UpdateDialogBuilder setPositiveButton(String positiveButtonText,
			DialogInterface.OnClickListener listener) {
		this.positiveText = positiveButtonText;
		this.positiveListener = listener;
		return this;
	}

	public UpdateDialogBuilder setIgnoreButton(String positiveButtonText,
			View.OnClickListener listener) {
		this.ignoreText = positiveButtonText;
		this.ignoreListener = listener;
		return this;
	}

	public UpdateDialogBuilder setCheckBox(String positiveButtonText,
			CompoundButton.OnCheckedChangeListener listener) {
		this.checkText = positiveButtonText;
		this.checkListener = listener;
		return this;
	}

	/**
	 * Set the negative button resource and it's listener
	 * 
	 * @param negativeButtonText
	 */
	public UpdateDialogBuilder setNegativeButton(int negativeButtonText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(negativeButtonText);
		this.negativeListener = listener;
		return this;
	}

	/**
	 * Set the negative button text and it's listener
	 * 
	 * @param negativeButtonText
	 */
	public UpdateDialogBuilder setNegativeButton(String negativeButtonText,
			DialogInterface.OnClickListener listener) {
		this.negativeText = negativeButtonText;
		this.negativeListener = listener;
		return this;
	}

	public UpdateDialogBuilder setCancelable(boolean enable) {
		this.cancelable = enable;
		return this;
	}

	/**
	 * Create the custom dialog
	 */
	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.umeng_update_dialog, null);
		// FILL_PARENT and MATCH_PARENT have the same value, so the layout fills the dialog in both
		// directions.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// A null title leaves the layout's own title text in place.
		if(title != null){
			((android.widget.TextView) layout.findViewById(R.id.txt_Title)).setText(title);
		}
		/**
		 * set the confirm button
		 */
		if (!TextUtils.isEmpty(positiveText)) {
			((Button) layout.findViewById(R.id.umeng_update_id_ok))
					.setText(positiveText);
			// With text but a null listener, the button is shown with no click handler from this
			// builder.
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.umeng_update_id_ok))
						.setOnClickListener(new PositiveClickListener(this, dialog));
			}
		} else {
			// if no confirm button just set the visibility to GONE
			layout.findViewById(R.id.umeng_update_id_ok).setVisibility(
					View.GONE);
		}
		/**
		 * set the cancel button
		 */
		if (!TextUtils.isEmpty(negativeText)) {
			((Button) layout.findViewById(R.id.umeng_update_id_cancel))
					.setText(negativeText);
			// The same rule as the confirm button applies: a label without a listener shows a
			// button that this builder wires to nothing.
			if (negativeListener != null) {
				(layout.findViewById(R.id.umeng_update_id_cancel))
						.setOnClickListener(new NegativeClickListener(this, dialog));
			}
		} else {
			// if no cancel button just set the visibility to GONE
			layout.findViewById(R.id.umeng_update_id_cancel).setVisibility(
					View.GONE);
		}

		// isEmpty treats null and zero-length text alike, so either one hides the ignore button.
		if (!TextUtils.isEmpty(ignoreText)) {
			((Button) layout.findViewById(R.id.umeng_update_id_ignore))
					.setText(ignoreText);
			if (ignoreListener != null) {
				(layout.findViewById(R.id.umeng_update_id_ignore))
						.setOnClickListener(ignoreListener);
			}
		} else {
			layout.findViewById(R.id.umeng_update_id_ignore).setVisibility(
					View.GONE);
		}

		// The check box is shown only when it has a label, and its checked-state listener is
		// attached only if non-null.
		if (!TextUtils.isEmpty(checkText)) {
			((CheckBox) layout.findViewById(R.id.umeng_update_id_check))
					.setText(checkText);
			if (checkListener != null) {
				((CheckBox) layout.findViewById(R.id.umeng_update_id_check))
						.setOnCheckedChangeListener(checkListener);
			}
		} else {
			// if no check box just set the visibility to GONE
			layout.findViewById(R.id.umeng_update_id_check).setVisibility(
					View.GONE);
		}

		/**
		 * set the content message
		 */
		if (!TextUtils.isEmpty(message)) {
			((android.widget.TextView) layout.findViewById(R.id.umeng_update_content))
					.setText(message);
		}
		// An empty or null message leaves the layout's content text unchanged. The cancelable flag
		// is passed to the dialog last.
		dialog.applyCancelable(cancelable);
		return dialog;
	}
}
