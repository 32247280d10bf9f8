// Stand-in for the Baidu CyberPlayer video view, which no registry serves. It renders nothing: it
// takes the path, decode mode, cache size, scaling mode and listeners, and start() checks that the
// file at the path holds an MPEG transport stream (sync byte 0x47 every 188 bytes). It reports on
// the thread that calls it: prepared, or error 302 when the file is missing or isn't a stream;
// stopPlayback() ends a playback with the completion report, as the player's own stop does.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BVideoView extends View {
	private static final String TAG = "BVideoView";
	private static final int MEDIA_ERROR_INVALID_INPUTFILE = 302;
	private static final int TS_PACKET_SIZE = 188;
	private static final int TS_SYNC_BYTE = 0x47;
	/** How many packets start() reads to recognise a stream. */
	private static final int PACKETS_CHECKED = 8;

	private String path;
	private int decodeMode;
	private volatile boolean playing;
	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;

	public BVideoView(Context context) {
		super(context);
	}

	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No licence service here, so the key is not checked. */
	public static void setAK(String ak) {
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}

	/** Nothing renders here, so there is no buffering or frame info to report. */
	public void setOnInfoListener(OnInfoListener listener) {
	}

	public void setCacheBufferSize(long size) {
		Log.d(TAG, "cache buffer size " + size);
	}

	public void setDecodeMode(int mode) {
		decodeMode = mode;
		Log.d(TAG, "decode mode " + mode);
	}

	public void setVideoPath(String path) {
		this.path = path;
	}

	public void showCacheInfo(boolean show) {
	}

	public void setVideoScalingMode(int mode) {
		Log.d(TAG, "scaling mode " + mode);
	}

	public boolean isPlaying() {
		return playing;
	}

	public void start() {
		Log.d(TAG, "start " + path + " decode mode " + decodeMode);
		if (path != null && isTransportStream(path)) {
			playing = true;
			if (preparedListener != null)
				preparedListener.onPrepared();
		} else {
			playing = false;
			if (errorListener != null)
				errorListener.onError(MEDIA_ERROR_INVALID_INPUTFILE, 0);
		}
	}

	public void stopPlayback() {
		boolean wasPlaying = playing;
		playing = false;
		Log.d(TAG, "stop");
		if (wasPlaying && completionListener != null)
			completionListener.onCompletion();
	}

	/** True when the file starts with whole packets that each begin with the sync byte. */
	private static boolean isTransportStream(String path) {
		byte[] head = new byte[TS_PACKET_SIZE * PACKETS_CHECKED];
		int length = 0;
		try (InputStream in = new FileInputStream(path)) {
			for (int n; length < head.length && (n = in.read(head, length, head.length - length)) > 0; )
				length += n;
		} catch (IOException e) {
			return false;
		}
		if (length < TS_PACKET_SIZE)
			return false;
		for (int i = 0; i + TS_PACKET_SIZE <= length; i += TS_PACKET_SIZE) {
			if ((head[i] & 0xFF) != TS_SYNC_BYTE)
				return false;
		}
		return true;
	}

	public interface OnPreparedListener {
		void onPrepared();
	}

	public interface OnCompletionListener {
		void onCompletion();
	}

	public interface OnErrorListener {
		boolean onError(int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(int what, int extra);
	}

	public interface OnPlayingBufferCacheListener {
		void onPlayingBufferCache(int percent);
	}
}
