package com.drabenex.wifidvbt.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.view.UpdateDialogBuilder;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

/**
 * Receives the update check's answer for MainActivity: a newer release is offered in the update
 * dialog, kept in MainActivity's dialog; no update shows nothing. Either button closes the dialog.
 */
class UpdateListener implements UmengUpdateListener, DialogInterface.OnClickListener {
	private final Context context;
	final MainActivity activity;

	UpdateListener(Context context, MainActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		if (updateStatus != UpdateStatus.Yes || updateInfo == null) {
			return;
		}
		String message = updateInfo.version + "\n" + context.getString(R.string.UMUpdateContent) + "\n" + updateInfo.updateLog;
		activity.dialog = new UpdateDialogBuilder(context)
				.setTitle(R.string.UMUpdateTitle)
				.setMessage(message)
				.setPositiveButton(R.string.UMUpdateNow, this)
				.setNegativeButton(R.string.UMNotNow, this)
				.create();
		activity.dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
