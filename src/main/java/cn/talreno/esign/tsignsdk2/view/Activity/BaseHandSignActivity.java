/*
 * Drives a hand-drawn signature page: it binds a signature pad, a clear button and three
 * pen-colour circles, and confirms through the inherited right button. The signed flag, set and
 * reset only by the pad's listener, gates confirmation. selectedColor records the current pen (1
 * red, 2 blue, 3 black) so a click on the circle already in use does nothing. bindListeners
 * dereferences the views looked up in initViews, so initViews has to run first.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talreno.esign.tsignsdk2.PictureStorage;
import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.util.signpad.SignaturePad;
import cn.talreno.esign.tsignsdk2.view.Custom.CircleView;

import java.io.File;

public class BaseHandSignActivity extends BaseActivityGroup {
    protected SignaturePad signaturePad;
    protected TextView clearButton;
    protected CircleView blackCircle;
    protected CircleView redCircle;
    protected CircleView blueCircle;
    protected LinearLayout colorLayout;
    /**
     * Starts at 3 to match the black circle that initViews enlarges; each circle listener returns
     * early when its own code is already selected.
     */
    protected int selectedColor =3;//1->red,2->blue,3->black
    protected int uncheckSize;//未选中尺寸
    protected int checkedSize;//选中尺寸

    /**
     * True once the pad reports a stroke and false after it clears; the right button refuses to
     * confirm while it is false.
     */
    protected boolean signed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsign_activity_hand_sign);
    }

    @Override
    protected void initViews() {
        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        clearButton = (TextView) findViewById(R.id.clear_button);
        colorLayout = (LinearLayout) findViewById(R.id.ll_color);


        titleView.setText("手写签名");
        rightButton.setText("采用");
        blackCircle = (CircleView) findViewById(R.id.ivblack);
        redCircle = (CircleView) findViewById(R.id.ivred);
        blueCircle = (CircleView) findViewById(R.id.ivblue);
        uncheckSize = getResources().getDimensionPixelSize(R.dimen.uncheck_size);
        checkedSize = getResources().getDimensionPixelSize(R.dimen.checked_size);
        // Only black is enlarged here because selectedColor starts as black; red and blue keep
        // their layout size until another colour is picked.
        setViewSize(blackCircle, checkedSize, checkedSize);
    }

    /**
     * Does nothing here; the full-screen subclass overrides it to show its back button, pick a
     * default colour and restore passed-in strokes.
     */
    @Override
    protected void initBottomBar() {
    }

    @Override
    protected void bindListeners() {
        blackCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with red selected (1), a click here sets 3, switches the pen to black,
                // grows this circle to checkedSize and shrinks the other two; a second click then
                // returns at this guard.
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

        signaturePad.setOnSignedListener(new SignaturePad.SignatureListener() {
            @Override
            public void onStartSigning() {
                // Starting a stroke already counts as signed, so the clear button is usable
                // mid-stroke and confirm is allowed even before onSigned fires.
                clearButton.setEnabled(true);
                signed = true;
            }

            @Override
            public void onSigned() {
                clearButton.setEnabled(true);
                signed = true;
            }

            @Override
            public void onClear() {
                // Clearing disables the clear button and resets signed, so confirm shows the
                // not-signed message again until a new stroke is drawn.
                clearButton.setEnabled(false);
                signed = false;
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the pad to clear; the button state and signed are changed only in the
                // listener's onClear.
                signaturePad.clear();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isFastClick reports a quick repeat, the tap is ignored before any other
                // check.
                if (isFastClick()) return;
                if (!signed) {
                    showMessage("您尚未签名，请先完成手绘签名");
                    return;
                }

                // On success this returns RESULT_OK with an empty Intent and closes the page; if a
                // step in this block throws, the error is logged and the page stays open without a
                // result.
                try {
                    Bitmap bitmap = signaturePad.getTransparentSignatureBitmap();

                    File storePath = PictureStorage.getPublicPictureDir("SignaturePad");

                    String fileName = String.format("Signature_%d.jpg", System.currentTimeMillis());

                    File file = new File(storePath, fileName);
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (Exception e) {
                    Log.e("保存签署图片失败", e.toString(), e);
                }
            }
        });
    }

    /**
     * The cast requires the view's parent to be a LinearLayout, otherwise it throws
     * ClassCastException; setLayoutParams is called again so the new size triggers a relayout.
     */
    protected void setViewSize(View view, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
