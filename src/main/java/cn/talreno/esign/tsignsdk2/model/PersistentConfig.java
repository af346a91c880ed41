/*
 * Stores a configuration object in the app's default shared preferences. It Java-serializes the
 * object, Base64-encodes the bytes and saves the text under the class's simple name. load reads
 * that entry back and returns a new object rather than filling this one. Both take the context
 * from QuickSignManager, so init must have run first.
 */
package cn.talreno.esign.tsignsdk2.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.network.util.ErrorLogger;
import cn.talreno.network.util.text.StringUtils;

/**
 * 可持久化配置的基类
 *
 */
public class PersistentConfig implements Serializable {
    /**
     * Changing this makes earlier saved entries fail to deserialize, and load then returns null.
     */
    private static final long serialVersionUID = 3L;

    public void save() {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(QuickSignManager.getInstance().getContext());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Serializes the whole object graph, subclass fields included, so every non-transient
            // field reachable from it must be serializable.
            new ObjectOutputStream(bos).writeObject(this);
            String base64 = new String(Base64.encodeToString(
                    bos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor e = sp.edit();
            // The key is the simple class name, so each subclass keeps one entry, and classes
            // sharing a simple name in different packages overwrite each other.
            e.putString(this.getClass().getSimpleName(), base64);
            e.commit();
            ErrorLogger.log("ok", this.getClass().getSimpleName()+ "存储信息成功:" + this.toString());
        } catch (IOException e) {
            ErrorLogger.log("ok", this.getClass().getSimpleName()+ "存储信息失败！" + e.getMessage());
        }
    }

    public PersistentConfig load() {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(QuickSignManager.getInstance().getContext());
        // A missing key gives the empty default, and load returns null.
        String svcDataStr = sp.getString(this.getClass().getSimpleName(), "");
        if (!StringUtils.isEmpty(svcDataStr)) {
            byte[] base64 = Base64.decode(svcDataStr, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                PersistentConfig config = (PersistentConfig) ois.readObject();
                return config;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
