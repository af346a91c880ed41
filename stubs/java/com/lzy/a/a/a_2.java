// Stand-in for OkServer (not served), obfuscated com.lzy.okserver.download.DownloadListener as the app names it.
// All callbacks run on the main thread.
package com.lzy.a.a;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class a_2 {

    public final Object tag;

    public a_2(Object tag) {
        this.tag = tag;
    }

    /** onStart */
    public abstract void a(Progress progress);

    /** onProgress */
    public abstract void b(Progress progress);

    /** onError，progress.exception 为原因 */
    public abstract void c(Progress progress);

    /** onFinish，file 为下载好的文件 */
    public abstract void a(File file, Progress progress);
}
