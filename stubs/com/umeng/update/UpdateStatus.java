// Stand-in for the Umeng update SDK's status codes, which no registry serves: the two answers the
// stand-in UmengUpdateAgent gives.
package com.umeng.update;

public class UpdateStatus {
	public static final int Yes = 0;
	public static final int No = 1;
}
