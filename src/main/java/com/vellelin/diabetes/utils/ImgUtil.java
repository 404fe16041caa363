/*
 * Publishes an image file to the device gallery in two steps: a copy is inserted through
 * MediaStore, then a media-scan broadcast is sent for the original file.
 */
package com.vellelin.diabetes.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class ImgUtil {

    /**
     * Adds the saved image to the phone's gallery.
     */
    public static void insertImage(Context context, String path) {
        File file = new File(path);
        try {
            // The file name becomes the gallery title, and no description is given.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
        } catch (FileNotFoundException e) {
            // A missing file is only logged; the scan broadcast below is still sent.
            LogUtil.e(e.getMessage());
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
