// Stand-in for the Umeng update SDK's listener, which no registry serves: it hears the answer of
// UmengUpdateAgent.update.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
