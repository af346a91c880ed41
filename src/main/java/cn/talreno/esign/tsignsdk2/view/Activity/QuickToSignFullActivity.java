/*
 * Shows the full-screen signing page as an extension of BaseHandSignActivity, fed with any strokes
 * drawn in the quick-sign dialog. It adds a tip text, replaces the base pad, clear and confirm
 * handling, and reports through ResultDispatcher like the dialog: a saved PNG path, an errCode 3
 * JSON, or a cancel on back. Each onResume re-applies the QuickSignManager style, choosing the pen
 * colour, the tip text and its alignment, and the title.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.PictureStorage;
import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.model.ResultDispatcher;
import cn.talreno.esign.tsignsdk2.style.SignPageStyle;
import cn.talreno.esign.tsignsdk2.enums.Alignment;
import cn.talreno.esign.tsignsdk2.util.BitmapSaver;
import cn.talreno.esign.tsignsdk2.util.DensityUtil;
import cn.talreno.esign.tsignsdk2.util.signpad.SignaturePad;
import cn.talreno.esign.tsignsdk2.util.signpad.Stroke;
import cn.talreno.network.model.PenColor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickToSignFullActivity extends BaseHandSignActivity {
    private TextView tipText;
    private ImageView logoIcon;
    private TextView logoText;

    private List<List<Stroke>> strokeList=new ArrayList<List<Stroke>>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This replaces the empty list with the strokes passed from the dialog. It can be null
        // when the page is started without the "list" extra. The pad gets them in initBottomBar,
        // once its views are bound.
        strokeList=(List<List<Stroke>>)getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initViews() {
        // super binds the shared pad, circles and buttons first; the tip and logo views looked up
        // here are used by the listeners and by refreshTipAndColors.
        super.initViews();

        tipText = (TextView) findViewById(R.id.tv_tip);
        logoIcon = (ImageView) findViewById(R.id.iv_logoIcon);
        logoText = (TextView) findViewById(R.id.tv_logoText);
    }

    @Override
    protected void initBottomBar() {
        super.initBottomBar();

        // Hides the inherited left view and shows the back button, whose click is bound in
        // bindListeners.
        leftView.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        // Replaces the label that the base initViews set.
        rightButton.setText("完成");

        //默认为红色
        redCircle.performClick();

        //提示
        tipText.setVisibility(View.VISIBLE);

        // The dialog's strokes carry on here; the pad reports them as signed.
        if (strokeList != null) {
            signaturePad.setListStorke(strokeList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this page reapplies the style's colour choice and
        // replaces any colour the user picked before leaving.
        refreshTipAndColors();
    }

    @Override
    protected void bindListeners() {
        // super attaches the colour circle listeners this page keeps; the clear and right-button
        // click listeners below replace the base ones because a View keeps one click listener, and
        // the pad listener is set again with tip handling.
        super.bindListeners();
        //签名回调
        signaturePad.setOnSignedListener(new SignaturePad.SignatureListener() {
            @Override
            public void onStartSigning() {
                clearButton.setEnabled(true);
                // The tip is hidden as soon as drawing starts and shown again only by onClear.
                tipText.setVisibility(View.GONE);
                signed = true;
            }

            @Override
            public void onSigned() {
                clearButton.setEnabled(true);
                tipText.setVisibility(View.GONE);
                signed = true;
            }

            @Override
            public void onClear() {
                clearButton.setEnabled(false);
                tipText.setVisibility(View.VISIBLE);
                signed = false;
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
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quick repeat tap is ignored before the signed check.
                if (isFastClick()) return;
                if (!signed) {
                    showMessage("您尚未签名，请先完成手绘签名");
                    return;
                }

                try {
                    // Same save path as the dialog: a PNG in a new picture file and its absolute
                    // path sent with the request id, or an errCode 3 JSON if any step throws.
                    Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();

                    File picture = PictureStorage.createPictureFile();

                    BitmapSaver.saveAsPng(bitmap, picture);

                    ResultDispatcher.sendResult(QuickSignManager.getInstance().getParams().requestId, picture.getAbsolutePath());
                } catch (Exception e) {
                    Log.e("保存签名图片失败", e.toString(), e);

                    JSONObject result = new JSONObject();
                    try {
                        result.put("errCode", 3);
                        result.put("msg","保存签名图片失败" + e.toString());
                    } catch (JSONException ex) {
                        Log.e("","",e);
                    }

                    ResultDispatcher.sendJsonResult(result);
                }


                // Reached after either branch, so the page closes whether or not saving succeeded.
                QuickToSignFullActivity.this.finish();
                QuickToSignFullActivity.this.afterFinish();
            }
        });

        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Goes through onBackPressed so the back button also sends the cancel result.
               onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The cancel goes out before super closes the page.
        ResultDispatcher.sendCancel();
        super.onBackPressed();
    }

    private void refreshTipAndColors() {
        SignPageStyle style = QuickSignManager.getInstance().getStyle();

        //设置颜色
        if(style.getItems().size() == 0)
        {
            // Example: initBottomBar's red click sets selectedColor to 1; with an empty style list
            // this click moves it back to 3 with a black pen, and each later resume keeps black.
            blackCircle.performClick();
        }
        else {
            // Hides all three before the loop, so a colour left out of the style list disappears
            // even if an earlier resume showed it.
            redCircle.setVisibility(View.GONE);
            blackCircle.setVisibility(View.GONE);
            blueCircle.setVisibility(View.GONE);

            List<PenColor> penColors = style.getItems();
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

        //签名提示
        tipText.setText(style.getTitleText());
        // Alignment values other than the five listed leave the tip where the layout puts it; top
        // and bottom also set margins of 30 dp and 25 dp converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tipText.getLayoutParams();
        if (style.getAlignment() == Alignment.top) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.topMargin = (int) DensityUtil.dpToPxRounded(this, 30f);
        } else if (style.getAlignment() == Alignment.right) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else if (style.getAlignment() == Alignment.bottom) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.bottomMargin = (int) DensityUtil.dpToPxRounded(this, 25f);
        } else if (style.getAlignment() == Alignment.left) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else if (style.getAlignment() == Alignment.center) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }

        //标题
        try {
            // A failing title resource lookup is swallowed so the logo step still runs.
            if (style.getTitleResId() != 0) {
                titleView.setText(getResources().getText(style.getTitleResId()));
            }
        } catch (Exception ex) {
        }

        // The logo icon is hidden on every resume; logoText is left unchanged.
        logoIcon.setVisibility(View.GONE);
    }
}
