/*
 * Shows Android resource ids or drawables in a SimpleDraweeView.
 */
package com.image.fresco.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

public class ResourceLoader {
    public static void setResourceImage(SimpleDraweeView draweeView, int id) {
        // The id becomes the path of a res-scheme Uri for Fresco; animated resources start playing
        // on load.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(id)).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());
    }

    /**
     * Only sets the placeholder, leaving the controller and current image unchanged.
     */
    public static void setDrawable(SimpleDraweeView draweeView, Drawable drawable) {
        draweeView.getHierarchy().setPlaceholderImage(drawable);
    }
}
