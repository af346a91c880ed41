// Stand-in for RongCloud IMKit 2.x (not served): the input bar under a conversation (text box, "+" and send)
// with the plugin panel that lists the plugins of every registered extension module. Activity results and
// permission results started for a plugin come back through the hosting fragment to that plugin.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Unlike IMKit's own input bar, this one has no voice input and no emoticon panel.
 */
public class RongExtension extends LinearLayout {
    private final EditText input;
    private final GridLayout pluginPanel;
    /** 等待界面结果或权限结果的插件；请求码高 8 位是它在此表中的序号 + 1 */
    private final List<Object> waiting = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = RongUtils.dip2px(context, 6);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pluginPanel.getVisibility() == VISIBLE) {
                    collapseExtension();
                } else {
                    showPlugins();
                }
            }
        });
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(plus);
        bar.addView(send);
        pluginPanel = new GridLayout(context);
        pluginPanel.setColumnCount(4);
        pluginPanel.setPadding(pad, pad, pad, pad);
        pluginPanel.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pluginPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** 每次展开都按当前注册的扩展模块重建按钮 */
    private void showPlugins() {
        pluginPanel.removeAllViews();
        int cellWidth = getWidth() > 0 ? (getWidth() - pluginPanel.getPaddingLeft() * 2) / 4 : RongUtils.dip2px(getContext(), 80);
        int icon = RongUtils.dip2px(getContext(), 48);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView image = new ImageView(getContext());
                image.setImageDrawable(plugin.obtainDrawable(getContext()));
                TextView title = new TextView(getContext());
                title.setText(plugin.obtainTitle(getContext()));
                cell.addView(image, new LayoutParams(icon, icon));
                cell.addView(title);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(fragment, RongExtension.this);
                    }
                });
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = cellWidth;
                lp.topMargin = lp.bottomMargin = RongUtils.dip2px(getContext(), 8);
                pluginPanel.addView(cell, lp);
            }
        }
        hideKeyboard();
        pluginPanel.setVisibility(VISIBLE);
    }

    /**
     * This sends the text directly through RongIM.sendMessage, with no push content or push data.
     * In IMKit, the send button goes to the extension click listener instead, and the conversation
     * fragment does the sending.
     */
    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    public void collapseExtension() {
        pluginPanel.setVisibility(GONE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** requestCode 只能用低 8 位 */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        fragment.startActivityForResult(intent, codeFor(plugin, requestCode));
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode,
                                                 IPluginRequestPermissionResultCallback callback) {
        fragment.requestPermissions(permissions, codeFor(callback, requestCode));
    }

    private int codeFor(Object plugin, int requestCode) {
        if ((requestCode & ~0xFF) != 0) {
            throw new IllegalArgumentException("requestCode must be less than 256");
        }
        int index = waiting.indexOf(plugin);
        if (index < 0) {
            waiting.add(plugin);
            index = waiting.size() - 1;
        }
        return ((index + 1) << 8) + requestCode;
    }

    private Object waitingFor(int code) {
        int index = (code >> 8) - 1;
        return index >= 0 && index < waiting.size() ? waiting.get(index) : null;
    }

    /** 宿主 fragment 的 onActivityResult 转到这里 */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        Object plugin = waitingFor(requestCode);
        if (plugin instanceof IPluginModule) {
            ((IPluginModule) plugin).onActivityResult(requestCode & 0xFF, resultCode, data);
        }
    }

    /** 宿主 fragment 的 onRequestPermissionsResult 转到这里 */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Object callback = waitingFor(requestCode);
        return callback instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) callback).onRequestPermissionResult(
                fragment, this, requestCode & 0xFF, permissions, grantResults);
    }

    /** 权限被拒后的提示，可转到本应用的系统设置页 */
    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext())
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getContext().getPackageName(), null)));
                    }
                })
                .show();
    }
}
