// Stand-in for OkServer (not served): a download's listener. All callbacks run on the main thread.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    /** progress.exception 为原因 */
    public abstract void onError(Progress progress);

    /** file 为下载好的文件 */
    public abstract void onFinish(File file, Progress progress);
}
