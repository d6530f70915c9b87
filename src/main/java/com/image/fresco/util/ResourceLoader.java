package com.image.fresco.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.b_2;
import com.facebook.drawee.view.SimpleDraweeView;

public class ResourceLoader {
    public static void setResourceImage(SimpleDraweeView draweeView, int id) {
        // The resource id becomes the path of a URI with the res scheme, so it needs no file or
        // network access.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(id)).build();
        draweeView.setController(b_2.a().a(uri).a(true).i());
    }

    public static void setDrawable(SimpleDraweeView draweeView, Drawable drawable) {
        draweeView.getHierarchy().b(drawable);
    }
}
