/*
 * Keeps one progress dialog for the whole process in static fields. show creates or reuses it and
 * updates its message; dismiss hides it but keeps it for reuse.
 */
package cn.talreno.esign.tsignsdk2.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.network.util.ErrorLogger;

/**
 * 进度条窗口的帮助类，全局控制该窗口的显示
 *
 */
public class ProgressDialogHelper {
    private static Dialog dialog = null;
    private static TextView tv_loadingmsg = null;
    private static Context dialogContext = null;

    public static void show(Context context, String msg, boolean cancelable) {
        try {
            // The dialog is tied to the context it was created with; later calls reuse it only
            // while the same context is passed, otherwise it is created again.
            if (dialog == null || dialogContext != context) {
                dialog = new Dialog(context, R.style.progress_dialog);
                dialogContext = context;
                dialog.setContentView(R.layout.tsign_progress_dialog);
                // Cancelable is set only when the dialog is made, so a reused dialog keeps its
                // first setting.
                dialog.setCancelable(cancelable);
                // The transparent window background lets only the layout's own shape show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tv_loadingmsg = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
            }
            // A null message leaves the previous text in place.
            if (msg != null)
                tv_loadingmsg.setText(msg);

            dialog.show();
        } catch (Exception ex) {
            // Failures are only logged, so callers never see an exception from show or dismiss.
            ErrorLogger.logError(ProgressDialogHelper.class.getSimpleName(), ex.toString());
        }
    }

    public static void dismiss() {
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception ex) {
            ErrorLogger.logError(ProgressDialogHelper.class.getSimpleName(), ex.toString());
        }
    }
}
