/*
 * Wraps Glide loads into an ImageView. The rectangle loads take a placeholder and error image as
 * resource ids or drawables, and the circle load crops the image round.
 */
package cn.briroza.robot.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {
    public static void loadRectImageView(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView, Drawable placeholder, Drawable error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void displayCircleImageView(ImageView imageView, String url, Drawable placeholder) {
        // Uses the ImageView's own context, and the placeholder doubles as the error image, so a
        // failed load keeps showing it.
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(placeholder).error(placeholder).into(imageView);
    }
}
