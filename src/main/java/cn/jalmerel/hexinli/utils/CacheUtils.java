/*
 * Keeps strings in a private SharedPreferences file and stores Serializable objects as
 * Java-serialized bytes, Base64-encoded with NO_WRAP, under a key. Writes use apply(), so they
 * reach disk asynchronously.
 */
package cn.jalmerel.hexinli.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存：字符串和可序列化对象存于 SharedPreferences
 */
public class CacheUtils {
    private static final String NAME = "app_cache";

    public static SharedPreferences getStorage(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void clear(SharedPreferences storage) {
        storage.edit().clear().apply();
    }

    public static void saveString(Context context, String key, String value) {
        getStorage(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key) {
        // A missing key reads as "", which readObject treats as nothing stored.
        return getStorage(context).getString(key, "");
    }

    public static void saveObject(Context context, String key, Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the value on one line and must match the flag used when decoding in
            // readObject.
            saveString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            Logger.log("saveObject failed: " + e);
        }
    }

    public static Object readObject(Context context, String key) {
        String data = readString(context, key);
        // Returns null both when the key is absent and when decoding or deserializing fails;
        // callers cast the returned Object themselves.
        if (data.length() == 0) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            Logger.log("readObject failed: " + e);
            return null;
        }
    }
}
