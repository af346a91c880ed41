/*
 * Writes a bitmap to the given file as PNG and reports success as a boolean instead of throwing.
 */
package cn.talreno.esign.tsignsdk2.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
  private static final String TAG = "a";

  /**
   * 将图片保存为PNG文件
   * @param bitmap
   *            图片
   * @param path
   *            路径
   * @return 是否保存成功
   */
  public static boolean saveAsPng(Bitmap bitmap, File path) {
    boolean result = false;
    // A null bitmap returns false before the file is opened or created.
    if (bitmap == null) {
      return result;
    }
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(path);
      // PNG is lossless, so compress ignores the quality value of 100.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.flush();
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
      result = false;
    } finally {
      // The finally block closes the stream on success and failure alike.
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return result;
  }
}
