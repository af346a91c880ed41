/*
 * Finds or creates the SDK's picture folder under external storage and makes timestamp-named PNG
 * files in it. createPictureFile builds on getPictureDir, which yields null when the folder can
 * neither be found nor created. getPublicPictureDir works apart from both, on an album folder
 * under the shared Pictures directory.
 */
package cn.talreno.esign.tsignsdk2;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class PictureStorage{
    public static File createPictureFile(){
        String folder = getPictureDir();
        if (folder == null) {
            return null;
        }
        File folderFile = new File(folder);
        folderFile.mkdirs();
        // getPictureDir's path ends with a slash, so plain concatenation gives a path like
        // .../tsign/pic/<millis>.png.
        String name = folder + System.currentTimeMillis() + ".png";
        File file = new File(name);
        try {
            file.createNewFile();
        } catch (IOException e) {

        }
        return file;
    }

    /** 获取图片目录 */
    public static String getPictureDir(){
        File tFile = new File(Environment.getExternalStorageDirectory()
                + "/tsign/pic/", "");
        boolean success = tFile.exists() || tFile.mkdirs();
        return success ? Environment.getExternalStorageDirectory()
                + "/tsign/pic/"
                : null;
    }

    public static File getPublicPictureDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return file;
    }

}
