package com.image.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.g.c;
import com.facebook.common.g.d;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.c.e;
import com.facebook.imagepipeline.c.f;
import com.facebook.imagepipeline.d.h;
import com.jaltato.log.Logger;

/**
 * Static helpers around the Fresco pipeline. init must run before any image is loaded, and the
 * context passed to it is kept in a static field for the life of the process.
 */
public class ImageLoader {

    private static Context context;

    public static void init(Context context) {
        ImageLoader.context = context;

        c registry = d.a();
        registry.a(new com.facebook.common.g.b_2() {});
        // Every builder call here goes through single-letter methods. Keep the chain in this order
        // when changing it, because each call returns the builder used by the next.
        com.facebook.drawee.backends.pipeline.b_2.a(context,
                h.a(context).a(true).a(new MemoryParamsSupplier(context))
                        .a(com.facebook.b.b.c.a(context)
                                .a(context.getCacheDir())
                                .a("fresco")
                                .a(256 * 1024 * 1024L).b(128 * 1024 * 1024L).c(64 * 1024 * 1024L)
                                .a())
                        .a(registry).b(true).a());
    }

    public static void loadImage(SimpleDraweeView draweeView, String path, int minH, int maxH) {
        loadImage(draweeView, path, minH, maxH, null);
    }

    public static void loadImage(SimpleDraweeView draweeView, String path, int minH, int maxH,
            com.facebook.drawee.b.d listener) {
        // A null path is swapped for an empty string so that null never reaches Uri.parse.
        Uri uri = Uri.parse(path == null ? "" : path);
        loadImage(draweeView, uri, minH, maxH, listener);
    }

    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int minH, int maxH,
            com.facebook.drawee.b.d listener) {
        com.facebook.imagepipeline.l.b_2 request = com.facebook.imagepipeline.l.b_2.a(uri).a(
                f.a());
        // A size of 0 falls back to the view's measured size; a negative size disables resizing.
        if (minH >= 0 && maxH >= 0) {
            // Despite their names, minH is used as the width and maxH as the height. For example,
            // (0, 300) on a view measured 720 wide gives 720x300.
            int w = minH == 0 ? draweeView.getMeasuredWidth() : minH;
            int h = maxH == 0 ? draweeView.getMeasuredHeight() : maxH;
            Logger.log("load image %dx%d, path:%s", w, h, uri.toString());
            // Before layout the measured size is 0, so no size is set and the image loads at full
            // size.
            if (w > 0 && h > 0) {
                request.a(new e(w, h));
            }
        } else {
            Logger.log("load image not resize, path:%s", uri.toString());
        }

        com.facebook.drawee.backends.pipeline.d builder = com.facebook.drawee.backends.pipeline.b_2.a()
                .a(draweeView.getController()).b(request.o());
        // The listener may be null; the two-argument overload passes null.
        builder.a(listener);
        draweeView.setController(builder.i());
    }
}
