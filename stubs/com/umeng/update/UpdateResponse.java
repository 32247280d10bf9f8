// Stand-in for the Umeng update SDK's answer, which no registry serves: the newer release's
// version name and update log.
package com.umeng.update;

public class UpdateResponse {
	public final String version;
	public final String updateLog;

	UpdateResponse(String version, String updateLog) {
		this.version = version;
		this.updateLog = updateLog;
	}
}
