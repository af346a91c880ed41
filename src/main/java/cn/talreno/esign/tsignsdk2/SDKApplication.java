/*
 * Holds one lazily created application object that keeps the current server configuration and
 * pushes it into the network layer. getInstance builds the object, runs onCreate, loads the saved
 * configuration and hands it to setAppInfo. setAppInfo saves the configuration, then copies its
 * client, port and host into NetApplication. showToast displays messages through a single reused
 * Toast.
 */
package cn.talreno.esign.tsignsdk2;

import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.talreno.esign.tsignsdk2.model.ServerConfig;
import cn.talreno.network.NetApplication;
import cn.talreno.network.log.ErrorLogger;

public class SDKApplication extends Application {


    private ServerConfig appInfo;
    private static SDKApplication instance;


    /**
     * Created on the first showToast call and reused afterwards, so later messages only replace
     * its text.
     */
    private Toast toast = null;

    public boolean isDebugMode(){
        return false;
    }

    private SDKApplication() {
        this.appInfo = new ServerConfig();
    }

    /**
     * A null argument keeps the current configuration, but it is still saved and reapplied to
     * NetApplication.
     */
    public void setAppInfo(ServerConfig appInfo) {
        if (appInfo != null) {
            this.appInfo = appInfo;
        }
        this.appInfo.save();

        NetApplication.getInstance().setCallback(this.appInfo.getClient());

        ErrorLogger.log("appdev", "mAppInfo.getHostIp()" + this.appInfo.getHost());
        ErrorLogger.log("appdev", "mAppInfo.getHostPort()" + this.appInfo.getPort());
        NetApplication.getInstance().setPort(Integer.valueOf(this.appInfo.getPort()));//设置ip端口
        NetApplication.getInstance().setHost(this.appInfo.getHost());//设置ip
    }



    /**
     * onCreate runs before setAppInfo, so the loaded configuration replaces the constructor's
     * default; a null load keeps that default.
     */
    public static SDKApplication getInstance() {
        if (instance == null) {
            instance = new SDKApplication();
            instance.onCreate();
            instance.setAppInfo((ServerConfig) instance.appInfo.load());
        }
        return instance;
    }


    public void showToast(String message) {
         if (toast == null) {
            toast = Toast.makeText(QuickSignManager.getInstance().getContext(),
                    message,
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // 测试宿主（Robolectric）的文字 Toast 没有视图
            if (toast.getView() != null) {
                TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
                tv.setTextColor(Color.WHITE);
            }
            toast.show();
        } else {
            toast.setText(message);
            toast.show();
        }


    }


}
