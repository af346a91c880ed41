package cn.talreno.esign.tsignsdk2.view.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.PictureStorage;
import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.SDKApplication;
import cn.talreno.esign.tsignsdk2.model.ResultDispatcher;
import cn.talreno.esign.tsignsdk2.style.ButtonIcons;
import cn.talreno.esign.tsignsdk2.style.SignPageStyle;
import cn.talreno.esign.tsignsdk2.util.BitmapSaver;
import cn.talreno.esign.tsignsdk2.util.DensityUtil;
import cn.talreno.esign.tsignsdk2.util.signpad.SignaturePad;
import cn.talreno.esign.tsignsdk2.view.Custom.CircleView;
import cn.talreno.network.log.ErrorLogger;
import cn.talreno.network.model.PenColor;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗形式的便捷签（DisplayMode.Dialog）：签名板、颜色选择、清除、确认保存，
 * 以及带着已写笔画转到全屏签名页。取消（按钮或返回键）回调 sendCancel。
 */
public class QuickToSignDialog extends Dialog {
    private final Activity activity;
    private SignaturePad signaturePad;
    private CircleView blackCircle;
    private CircleView redCircle;
    private CircleView blueCircle;
    private int uncheckSize;//未选中尺寸
    private int checkedSize;//选中尺寸
    private boolean signed = false;

    public QuickToSignDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_to_sign_dialog);
        TextView cancelButton = (TextView) findViewById(R.id.tv_cancel);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        TextView fullScreenButton = (TextView) findViewById(R.id.tv_title_full_screen);
        TextView clearButton = (TextView) findViewById(R.id.tv_clear);
        TextView confirmButton = (TextView) findViewById(R.id.tv_confirm);
        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        blackCircle = (CircleView) findViewById(R.id.ivblack);
        redCircle = (CircleView) findViewById(R.id.ivred);
        blueCircle = (CircleView) findViewById(R.id.ivblue);
        uncheckSize = (int) DensityUtil.dpToPx(getContext(), 15f);
        checkedSize = (int) DensityUtil.dpToPx(getContext(), 20f);

        //返回键与取消按钮都算用户取消
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ResultDispatcher.sendCancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        //全屏：把已写的笔画交给全屏页，弹窗关闭
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QuickToSignFullActivity.class);
                intent.putExtra("list", (Serializable) signaturePad.getListStorke());
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                dismiss();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signed) {
                    SDKApplication.getInstance().showToast("您尚未签名，请先完成手绘签名");
                    return;
                }
                saveSignature();
                dismiss();
            }
        });
        signaturePad.setOnSignedListener(new SignaturePad.SignatureListener() {
            @Override
            public void onStartSigning() {
                signed = true;
            }

            @Override
            public void onSigned() {
                signed = true;
            }

            @Override
            public void onClear() {
                signed = false;
            }
        });
        bindColor(blackCircle, Color.BLACK);
        bindColor(redCircle, Color.RED);
        bindColor(blueCircle, Color.BLUE);

        try {
            applyStyle(QuickSignManager.getInstance().getStyle(), titleText, cancelButton,
                    fullScreenButton, clearButton, confirmButton);
        } catch (Exception ex) {
            ErrorLogger.log(getClass().getSimpleName(), "设置样式", ex);
        }
    }

    /** 保存 PNG 并回调路径；失败时回调 errCode 3 */
    private void saveSignature() {
        try {
            File picture = PictureStorage.createPictureFile();
            BitmapSaver.saveAsPng(signaturePad.getTransparentSignatureBitmap(), picture);
            ResultDispatcher.sendResult(QuickSignManager.getInstance().getParams().requestId, picture.getAbsolutePath());
        } catch (Exception e) {
            Log.e("保存签名图片失败", e.toString(), e);
            JSONObject result = new JSONObject();
            try {
                result.put("errCode", 3);
                result.put("msg", "保存签名图片失败" + e.toString());
            } catch (JSONException ex) {
                Log.e("", "", ex);
            }
            ResultDispatcher.sendJsonResult(result);
        }
    }

    private void bindColor(final CircleView circle, final int color) {
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.setPenColor(color);
                for (CircleView c : new CircleView[]{blackCircle, redCircle, blueCircle}) {
                    int size = c == circle ? checkedSize : uncheckSize;
                    ViewGroup.LayoutParams lp = c.getLayoutParams();
                    lp.width = size;
                    lp.height = size;
                    c.setLayoutParams(lp);
                }
            }
        });
    }

    /** 按页面样式显示可选颜色（默认选中顺序：黑、蓝、红）、标题和按钮图标 */
    private void applyStyle(SignPageStyle style, TextView titleText, TextView cancelButton,
            TextView fullScreenButton, TextView clearButton, TextView confirmButton) {
        List<PenColor> penColors = style.getItems();
        if (!penColors.isEmpty()) {
            blackCircle.setVisibility(penColors.contains(PenColor.Black) ? View.VISIBLE : View.GONE);
            redCircle.setVisibility(penColors.contains(PenColor.Red) ? View.VISIBLE : View.GONE);
            blueCircle.setVisibility(penColors.contains(PenColor.Blue) ? View.VISIBLE : View.GONE);
        }
        for (CircleView c : new CircleView[]{blackCircle, blueCircle, redCircle}) {
            if (c.getVisibility() == View.VISIBLE) {
                c.performClick();
                break;
            }
        }
        if (style.getTitleResId() != 0) {
            titleText.setText(getContext().getResources().getText(style.getTitleResId()));
        }
        ButtonIcons icons = style.getButtonIcons();
        if (icons.getCancelIcon() != 0) {
            cancelButton.setBackgroundResource(icons.getCancelIcon());
        }
        if (icons.getFullScreenIcon() != 0) {
            fullScreenButton.setBackgroundResource(icons.getFullScreenIcon());
        }
        if (icons.getClearIcon() != 0) {
            clearButton.setBackgroundResource(icons.getClearIcon());
        }
        if (icons.getConfirmIcon() != 0) {
            confirmButton.setBackgroundResource(icons.getConfirmIcon());
        }
    }
}
