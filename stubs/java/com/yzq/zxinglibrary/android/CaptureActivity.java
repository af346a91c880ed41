// Stand-in for zxinglibrary 2.2.x (not served): the scanner screen. There is no camera here, so the
// "scanned" text is the one given in this activity's own Constant.CODED_CONTENT extra (returned at
// once) or typed into its input box; it comes back with RESULT_OK in the extra Constant.CODED_CONTENT,
// as the real scanner returns it. Back cancels. The config's frame colour frames the box; its beep
// sounds on a result.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {
    private ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only playBeep and frameLineColor are read; the shake, full-screen, barcode and
        // bottom-bar options, which the real scanner applies, have no effect here.
        config = (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        if (config == null) config = new ZxingConfig();
        String given = getIntent().getStringExtra(Constant.CODED_CONTENT);
        if (given != null) {
            deliver(given);
            return;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(this);
        tip.setText("请输入二维码内容");
        final EditText input = new EditText(this);
        input.setSingleLine();
        if (config.getFrameLineColor() != -1) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(pad / 8, ContextCompat.getColor(this, config.getFrameLineColor()));
            input.setBackground(frame);
        }
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) deliver(input.getText().toString());
        });
        root.addView(tip);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(ok);
        setContentView(root);
    }

    private void deliver(String text) {
        if (config.isPlayBeep()) {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            new Handler(Looper.getMainLooper()).postDelayed(tone::release, 300);
        }
        setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, text));
        finish();
    }
}
