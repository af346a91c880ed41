/*
 * Shows a compact signing dialog whose outcome goes to the caller through ResultDispatcher rather
 * than through an activity result. onCreate requests storage permission, binds views, binds
 * listeners and only then applies the SignPageStyle from QuickSignManager, because the style step
 * picks a pen by clicking colour circles. Confirming saves the pad's transparent bitmap as a PNG
 * and sends its path with the request id, or sends an errCode 3 JSON on failure; the cancel button
 * and back both send a cancel. The full-screen button or a turn to landscape hands the strokes to
 * QuickToSignFullActivity and closes this dialog.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.talreno.esign.tsignsdk2.util.PermissionHelper;
import cn.talreno.esign.tsignsdk2.util.signpad.SignaturePad;
import cn.talreno.esign.tsignsdk2.view.Custom.CircleView;
import cn.talreno.network.model.PenColor;
import cn.talreno.network.log.ErrorLogger;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速签名弹窗
 */
public class QuickToSignDialogActivity extends Activity {

    private TextView cancelButton;
    private TextView titleText;
    private TextView fullScreenButton;
    private SignaturePad signaturePad;
    private TextView clearButton;
    private TextView confirmButton;
    private CircleView blackCircle;
    private CircleView redCircle;
    private CircleView blueCircle;
    protected int uncheckSize;//未选中尺寸
    protected int checkedSize;//选中尺寸

    /**
     * Driven only by the pad listener; while it is false, confirm shows a toast and the dialog
     * stays open.
     */
    protected boolean signed = false;
    /**
     * Codes as in the circle listeners; starting at 3 lets the black circle enlarged in onCreate
     * stand as the selection.
     */
    protected int selectedColor =3;//1->red,2->blue,3->black

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_to_sign_dialog);
        PermissionHelper.requestStoragePermission(QuickToSignDialogActivity.this);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        titleText = (TextView) findViewById(R.id.tv_title);
        fullScreenButton = (TextView) findViewById(R.id.tv_title_full_screen);
        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        clearButton = (TextView) findViewById(R.id.tv_clear);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);

        blackCircle = (CircleView) findViewById(R.id.ivblack);
        redCircle = (CircleView) findViewById(R.id.ivred);
        blueCircle = (CircleView) findViewById(R.id.ivblue);
        // Sizes come from fixed dp values here rather than dimension resources; the selected
        // circle is 5 dp wider than the others.
        uncheckSize = (int) DensityUtil.dpToPx(this, 15f);
        checkedSize = (int) DensityUtil.dpToPx(this, 20f);
        setViewSize(blackCircle, checkedSize, checkedSize);

        // Must precede applyStyles, whose performClick calls only reach the colour listeners once
        // they are attached.
        bindListeners();
        applyStyles();
    }

    /**
     * Any exception from the style lookups is logged with ErrorLogger and skips the remaining
     * steps, leaving the layout's defaults in place.
     */
    private void applyStyles() {
        try {
            SignPageStyle style = QuickSignManager.getInstance().getStyle();

            //设置颜色
            if(style.getItems().size() == 0)
            {
                // With selectedColor still 3 from its initial value, this click returns at the
                // black guard, so the pen and circle sizes stay as onCreate left them.
                blackCircle.performClick();
            }
            else {
                // All circles are hidden first so only colours named in the style show. Example:
                // items [Blue, Red] leave black hidden, so the selection below clicks blue, moving
                // selectedColor from 3 to 2, setting a blue pen and enlarging blue.
                redCircle.setVisibility(View.GONE);
                blackCircle.setVisibility(View.GONE);
                blueCircle.setVisibility(View.GONE);

                List<PenColor> penColors = style.getItems();
                // Walks the list from the end; order and repeats have no effect because each match
                // only makes a circle visible. If no item is Red, Black or Blue, all three stay
                // hidden and no colour is clicked below.
                for(int i=penColors.size()-1;i>=0;i--)
                {
                    if(penColors.get(i) == PenColor.Red)
                    {
                        redCircle.setVisibility(View.VISIBLE);
                    }
                    if(penColors.get(i) == PenColor.Black)
                    {
                        blackCircle.setVisibility(View.VISIBLE);
                    }
                    if(penColors.get(i) == PenColor.Blue)
                    {
                        blueCircle.setVisibility(View.VISIBLE);
                    }
                }

                //按黑、蓝、红的顺序选中第一个可见的颜色
                if(blackCircle.getVisibility() == View.VISIBLE)
                {
                    blackCircle.performClick();
                }
                else if(blueCircle.getVisibility() == View.VISIBLE)
                {
                    blueCircle.performClick();
                }
                else if(redCircle.getVisibility() == View.VISIBLE)
                {
                    redCircle.performClick();
                }
            }

            //标题
            try {
                // The inner catch swallows a bad title resource id so the icon step below still
                // runs.
                if (style.getTitleResId() != 0) {
                    titleText.setText(getResources().getText(style.getTitleResId()));
                }
            } catch (Exception ex) {
            }

            ButtonIcons buttonIcons = style.getButtonIcons();
            //关闭、全屏、清空、确定
            if (buttonIcons.getCancelIcon() != 0) {
                cancelButton.setBackgroundResource(buttonIcons.getCancelIcon());
            }
            if (buttonIcons.getFullScreenIcon() != 0) {
                fullScreenButton.setBackgroundResource(buttonIcons.getFullScreenIcon());
            }
            if (buttonIcons.getClearIcon() != 0) {
                clearButton.setBackgroundResource(buttonIcons.getClearIcon());
            }
            if (buttonIcons.getConfirmIcon() != 0) {
                confirmButton.setBackgroundResource(buttonIcons.getConfirmIcon());
            }
        } catch (Exception ex) {
            ErrorLogger.log(this.getClass().getSimpleName(), "设置样式", ex);
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so closing by this button also sends the cancel
                // result.
                onBackPressed();
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(QuickToSignDialogActivity.this, QuickToSignFullActivity.class);
                // The cast requires the stroke list returned by the pad to be serializable at
                // runtime; QuickToSignFullActivity reads it back under the same key "list".
                intent.putExtra("list", (Serializable) signaturePad.getListStorke());
                startActivity(intent);
                // Finishing leaves the flow to the full page, which then sends the result or the
                // cancel itself.
                QuickToSignDialogActivity.this.finish();
            }
        });
        //清除
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               signaturePad.clear();
            }
        });
        //保存
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!signed) {
                    SDKApplication.getInstance().showToast("您尚未签名，请先完成手绘签名");
                    return;
                }

                // Success sends the saved file's absolute path tagged with the request id from
                // QuickSignManager's params; any exception on the way is logged and reported
                // instead as a JSON object with errCode 3 and the exception text.
                try {
                    Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();

                    File picture = PictureStorage.createPictureFile();

                    BitmapSaver.saveAsPng(bitmap, picture);

                    ResultDispatcher.sendResult(QuickSignManager.getInstance().getParams().requestId, picture.getAbsolutePath());
                } catch (Exception e) {
                    Log.e("保存签名图片失败", e.toString(), e);

                    JSONObject result = new JSONObject();
                    // A JSONException here is only logged; whatever was put so far is still sent.
                    try {
                        result.put("errCode", 3);
                        result.put("msg","保存签名图片失败" + e.toString());
                    } catch (JSONException ex) {
                        Log.e("","",e);
                    }

                    ResultDispatcher.sendJsonResult(result);
                }


                // Runs after either branch, so the dialog closes whether saving succeeded or not.
                QuickToSignDialogActivity.this.finish();
            }
        });

        //签名回调
        signaturePad.setOnSignedListener(new SignaturePad.SignatureListener() {
            @Override
            public void onStartSigning() {
                // Unlike the full page, this listener leaves the clear button's enabled state
                // alone and tracks only signed.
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

        //颜色切换
        blackCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme for every circle: a click on the selected colour returns; otherwise
                // it records the code, sets the pen and makes this circle the only enlarged one.
                if (selectedColor == 3) {
                    return;
                }
                selectedColor = 3;
                signaturePad.setPenColor(Color.BLACK);
                setViewSize(blackCircle, checkedSize, checkedSize);
                setViewSize(redCircle, uncheckSize, uncheckSize);
                setViewSize(blueCircle, uncheckSize, uncheckSize);
            }
        });
        redCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedColor == 1) {
                    return;
                }
                selectedColor = 1;
                signaturePad.setPenColor(Color.RED);
                setViewSize(redCircle, checkedSize, checkedSize);
                setViewSize(blackCircle, uncheckSize, uncheckSize);
                setViewSize(blueCircle, uncheckSize, uncheckSize);
            }
        });
        blueCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedColor == 2) {
                    return;
                }
                selectedColor = 2;
                signaturePad.setPenColor(Color.BLUE);
                setViewSize(blueCircle, checkedSize, checkedSize);
                setViewSize(redCircle, uncheckSize, uncheckSize);
                setViewSize(blackCircle, uncheckSize, uncheckSize);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Sends the cancel before super finishes the activity; both the cancel button and a system
        // back arrive here.
        ResultDispatcher.sendCancel();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delivered when the manifest declares that the activity handles orientation changes;
        // otherwise the system recreates the activity and this method is not called for the
        // rotation.
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape opens the full-screen page with the current strokes. Like the
        // full-screen button, this path finishes the dialog.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {

            Intent intent=new Intent();
            intent.setClass(QuickToSignDialogActivity.this, QuickToSignFullActivity.class);
            intent.putExtra("list", (Serializable) signaturePad.getListStorke());
            startActivity(intent);
            QuickToSignDialogActivity.this.finish();

        }
    }

    /**
     * The parent must be a LinearLayout for the cast to succeed; setLayoutParams applies the new
     * size.
     */
    protected void setViewSize(View view, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

}
