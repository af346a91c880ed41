/*
 * Subclasses the support library FileProvider without adding or overriding any behavior.
 */
package com.elrivia.baiyaohealth.tim.utils;

import android.support.v4.content.FileProvider;

public class TUIKitFileProvider extends FileProvider{
}
