package com.example.framwork.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide loading of a url or local file path into an ImageView. An empty url shows the
 * placeholder (or nothing).
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * @param placeholder drawable or colour resource shown while loading and on failure
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    public static void displayfit(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).fitCenter().dontAnimate().into(imageView);
    }
}
