/*
 * Serializes one object with Java serialization into a named file in the app's private files
 * directory, or deletes that file when given null.
 */
package com.elrivia.baiyaohealth.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 把可序列化对象存到应用私有目录的文件里；传 null 即清空该缓存（如退出登录时）。
 */
public class ObjectFileCache {

    public static void saveObject(Context context, Object object, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (object == null) {
            file.delete();
            return;
        }
        // An existing file is overwritten. Any IOException, including one for an object that is
        // not serializable, is only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
