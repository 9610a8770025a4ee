/*
 * Keeps one SharedPreferences file, storage_paths, behind a single shared instance and writes the
 * audio, temp, photos and cache paths under fixed keys. init must run before any setter, because
 * the setters use the preferences field that init assigns. Each write goes through apply, which
 * saves to disk in the background.
 */
package cn.jalmerel.hexinli.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储路径配置
 */
public class PreferenceHelper {
    private static final PreferenceHelper instance = new PreferenceHelper();

    private SharedPreferences preferences;

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("storage_paths", Context.MODE_PRIVATE);
    }

    public void setAudioPath(String path) {
        preferences.edit().putString("audio_path", path).apply();
    }

    public void setTempPath(String path) {
        preferences.edit().putString("temp_path", path).apply();
    }

    public void setPhotosPath(String path) {
        preferences.edit().putString("photos_path", path).apply();
    }

    public void setCachePath(String path) {
        preferences.edit().putString("cache_path", path).apply();
    }
}
