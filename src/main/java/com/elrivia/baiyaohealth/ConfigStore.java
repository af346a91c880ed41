/*
 * Keeps app settings as key/value pairs in a properties file named "config" inside the app's
 * private "config" directory, reached through one shared instance. Each get or set reloads the
 * whole file, so values always come from disk rather than from memory, and a set writes every key
 * back. The instance must be obtained through getInstance with a Context before any read or write,
 * because the file location comes from that Context. It also exposes fixed external-storage folder
 * paths for user data, images and APKs.
 */
package com.elrivia.baiyaohealth;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ConfigStore {  
    private Context context;  
      
    /**
     * Builds a fresh Properties each call and fills it from the file, so a missing or unreadable
     * file gives an empty or partly loaded set, never null.
     */
    public Properties loadProperties() {  
    	Properties properties = new Properties();  
    	FileInputStream fis = null;  
    	try {  
    		File dirConf = context.getDir("config", Context.MODE_PRIVATE);  
    		fis = new FileInputStream(dirConf.getPath() + File.separator + "config");  
    		properties.load(fis);  
    	} catch (Exception e) {  
    		// a missing or unreadable config file yields whatever was loaded
    	} finally {  
    		try {  
    			fis.close();  
    		} catch (Exception e) {  

    		}  
    	}  
    	return properties;  
    }  
    
    private static ConfigStore instance = null;  
    /**
     * Only the Context passed on the very first call is stored; later callers get the same
     * instance and their Context argument is ignored.
     */
    public static ConfigStore getInstance(Context context) {  
        if (instance == null) {  
        	instance = new ConfigStore();  
        	instance.context = context;  
        }  
        return instance;  
    }  

    /**
     * Reads the file again on every call, so a value written by setProperty is seen at once;
     * returns null when the key is absent.
     */
    public String getProperty(String key) {  
    	String res = null;  
    	Properties props = loadProperties();  
    	if (null != props) {  
    		res = props.getProperty(key);  
    	}  
    	return res;  
    }  


    /**
     * Overwrites the whole file with every property passed in, so callers must pass the full set
     * and not just the changed key.
     */
    private void saveProperties(Properties properties) {  
    	FileOutputStream fos = null;  
    	try {  
    		File dirConf = context.getDir("config", Context.MODE_PRIVATE);  
    		File conf = new File(dirConf, "config");  
    		fos = new FileOutputStream(conf);  
    		properties.store(fos, null);  
    		fos.flush();  
    	} catch (Exception e) {  
    		e.printStackTrace();  
    	} finally{  
    		try {  
    			fos.close();  
    		} catch (Exception e) {  

    		}  
    	}  
    }  


    /**
     * Read, modify, write: loads all current keys, changes one, then saves them all, keeping the
     * other keys intact.
     */
    public void setProperty(String key, String value) {  
    	Properties prop = loadProperties();  
    	prop.setProperty(key, value);  
    	saveProperties(prop);  
    } 



    /**
     * These paths are built once, when the class is first loaded, from the external storage root
     * at that moment.
     */
    public static String userDataDir = Environment.getExternalStorageDirectory() + File.separator + "com.user.baiyaohealth" + File.separator;  
    public static String userImageDir =Environment.getExternalStorageDirectory() + File.separator + "com.elrivia.baiyaohealth" + File.separator + "user_img" + File.separator;  
    public static String userApkDir =Environment.getExternalStorageDirectory() + File.separator + "com.elrivia.baiyaohealth" + File.separator + "user_apk" + File.separator;  
}
