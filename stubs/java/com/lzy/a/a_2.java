// Stand-in for OkServer (not served), obfuscated com.lzy.okserver.OkDownload as the app names it:
// a(tag, request) = request(tag, request). Tasks are kept in memory by tag.
package com.lzy.a;

import com.lzy.a.a.b_2;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class a_2 {

    private static final Map<String, b_2> TASKS = new HashMap<>();

    /** request(tag, request)：同一 tag 返回已有的任务 */
    public static synchronized b_2 a(String tag, Request<File, ? extends Request> request) {
        b_2 task = TASKS.get(tag);
        if (task == null) {
            task = new b_2(tag, request);
            TASKS.put(tag, task);
        }
        return task;
    }
}
