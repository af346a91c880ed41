// Stand-in for OkServer (not served): OkDownload.request(tag, request) gives the download task of
// that tag. Tasks are kept in memory by tag.
package com.lzy.okserver;

import com.lzy.okserver.download.DownloadTask;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OkDownload {

    private static final Map<String, DownloadTask> TASKS = new HashMap<>();

    /** 同一 tag 返回已有的任务 */
    public static synchronized DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = TASKS.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            TASKS.put(tag, task);
        }
        return task;
    }
}
