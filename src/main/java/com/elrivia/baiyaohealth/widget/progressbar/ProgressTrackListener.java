/*
 * Callback for progress updates: onProgress reports the current value, and onFinish reports
 * completion.
 */
package com.elrivia.baiyaohealth.widget.progressbar;

/**
 * <p>
 *	进度条回调接口
 * </p>
 */
public interface ProgressTrackListener {
	public void onFinish();
    public void onProgress(int mCurrentProgress);
}
