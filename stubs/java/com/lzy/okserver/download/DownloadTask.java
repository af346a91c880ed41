// Stand-in for OkServer (not served): a download task (save, register, start). Downloads the request's URL
// through OkHttp into <external storage>/download/<last path segment>, reporting to the listeners on the
// main thread.
package com.lzy.okserver.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final long REFRESH_MS = 300;

    private final String tag;
    private final Request<File, ? extends Request> request;
    private final LinkedHashMap<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Progress progress = new Progress();
    private boolean running;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
    }

    /** 任务只保存在内存中（OkDownload 按 tag 保存），这里无需再做什么 */
    public DownloadTask save() {
        // In this stub the body does nothing, whereas OkServer's save() writes the task's record
        // into its download database.
        return this;
    }

    /** 同一 listener tag 只保留最后一个 */
    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    /** 下载进行中时忽略 */
    public synchronized void start() {
        if (running) return;
        running = true;
        progress.fraction = 0;
        progress.exception = null;
        post(0, null);
        // Each start downloads from byte zero with no Range header and overwrites the file, unlike
        // OkServer, which resumes a partial download from where it stopped.
        request.getRawCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                    File file = save(response);
                    progress.fraction = 1;
                    post(1, null);
                    finish(file);
                } catch (IOException e) {
                    fail(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(Response response) throws IOException {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.get(segments.size() - 1);
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        folder.mkdirs();
        // The file is named only from the URL's last path segment here, whereas OkServer first
        // looks for a name in the Content-Disposition header.
        File file = new File(folder, name.isEmpty() ? tag.hashCode() + ".download" : name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        long last = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (total > 0 && now - last >= REFRESH_MS) {
                    last = now;
                    progress.fraction = (float) done / total;
                    post(1, null);
                }
            }
        }
        return file;
    }

    private void fail(IOException e) {
        progress.exception = e;
        post(2, null);
        synchronized (this) {
            running = false;
        }
    }

    private void finish(File file) {
        synchronized (this) {
            running = false;
        }
        post(3, file);
    }

    /** 在主线程回调：0 onStart，1 onProgress，2 onError，3 onFinish */
    private void post(final int what, final File file) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : new ArrayList<>(listeners.values())) {
                    if (what == 0) l.onStart(progress);
                    else if (what == 1) l.onProgress(progress);
                    else if (what == 2) l.onError(progress);
                    else l.onFinish(file, progress);
                }
            }
        });
    }
}
