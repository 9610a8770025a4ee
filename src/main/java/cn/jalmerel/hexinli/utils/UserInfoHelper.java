/*
 * Starts picking an avatar through TakePhoto, either from the camera into a new file or from the
 * gallery. Compression is switched on first.
 */
package cn.jalmerel.hexinli.utils;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

import cn.jalmerel.hexinli.bean.JalmeRelContants;

/**
 * 头像来源：拍照或从相册选择，选中的图片压缩后再上传
 */
public class UserInfoHelper {

    public void pickPhoto(int index, TakePhoto takePhoto) {
        // Set before either source is chosen, so both get the 100 KB and 800-pixel limits; any
        // other index only enables compression.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), true);
        if (index == JalmeRelContants.TakePhotoType.TAKE) {
            // Timestamped name under temp on external storage; mkdirs creates the folder the
            // camera writes into.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else if (index == JalmeRelContants.TakePhotoType.SELECT) {
            takePhoto.onPickFromGallery();
        }
    }
}
