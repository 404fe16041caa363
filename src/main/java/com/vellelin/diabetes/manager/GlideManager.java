/*
 * Loads a URL into an ImageView with Glide; all three entry points share load, so the frame's
 * shape comes from the ImageView itself.
 */
package com.vellelin.diabetes.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads network images for frames of 16:9, 4:3 and 1:1, cropped to the frame.
 */
public class GlideManager {

    public static void loadImage16_9(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadImage4_3(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadImage1_1(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    private static void load(Context context, String url, ImageView imageView) {
        // centerCrop scales the image until it covers the whole view and cuts off whatever
        // overflows it.
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
