/*
 * Configures Fresco once and loads images into SimpleDraweeView instances. init must run before
 * any loadImage, since loading uses the Fresco controller builder it sets up. The string overloads
 * turn the path into a Uri and all funnel into the Uri overload, which builds an auto-rotating,
 * optionally resized request and swaps it into the view while reusing its old controller.
 */
package com.image.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.jaltato.log.Logger;

public class ImageLoader {

    private static Context context;

    public static void init(Context context) {
        // Bitmap cache limits come from MemoryParamsSupplier; the disk cache lives in a "fresco"
        // folder under the cache dir, capped at 256 MiB, 128 MiB on low and 64 MiB on very low
        // disk space.
        ImageLoader.context = context;

        // Without a native library folder (as under Robolectric) SoLoader would fail in Fresco's init;
        // it then gets an empty source list, which is enough with the Java-only flags below.
        if (context.getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        // The no-op registry ignores registrations, so the empty trimmable registered here never
        // receives trim calls.
        MemoryTrimmableRegistry registry = NoOpMemoryTrimmableRegistry.getInstance();
        registry.registerMemoryTrimmable(trimType -> { });
        // Keep the chain in this order when changing it: each call returns the builder used by the next.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context,
                ImagePipelineConfig.newBuilder(context).setDownsampleEnabled(true).setBitmapMemoryCacheParamsSupplier(new MemoryParamsSupplier(context))
                        // Java-only memory chunks and JPEG transcoder: no native Fresco library is loaded.
                        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                        .setMainDiskCacheConfig(com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                                .setBaseDirectoryPath(context.getCacheDir())
                                .setBaseDirectoryName("fresco")
                                .setMaxCacheSize(256 * 1024 * 1024L).setMaxCacheSizeOnLowDiskSpace(128 * 1024 * 1024L).setMaxCacheSizeOnVeryLowDiskSpace(64 * 1024 * 1024L)
                                .build())
                        .setMemoryTrimmableRegistry(registry).setResizeAndRotateEnabledForNetwork(true).build());
    }

    /**
     * Same as the five-argument form with no ControllerListener.
     */
    public static void loadImage(SimpleDraweeView draweeView, String path, int minH, int maxH) {
        loadImage(draweeView, path, minH, maxH, null);
    }

    public static void loadImage(SimpleDraweeView draweeView, String path, int minH, int maxH,
            com.facebook.drawee.controller.ControllerListener listener) {
        // A null path is loaded as an empty Uri.
        Uri uri = Uri.parse(path == null ? "" : path);
        loadImage(draweeView, uri, minH, maxH, listener);
    }

    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int minH, int maxH,
            com.facebook.drawee.controller.ControllerListener listener) {
        com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setRotationOptions(
                RotationOptions.autoRotate());
        // A size of 0 falls back to the view's measured size; a negative size disables resizing.
        if (minH >= 0 && maxH >= 0) {
            // minH and maxH act as target width and height; e.g. minH 0, maxH 200 on a view
            // measured 300 wide gives 300x200, while an unmeasured view yields 0 and the request
            // stays unresized.
            int w = minH == 0 ? draweeView.getMeasuredWidth() : minH;
            int h = maxH == 0 ? draweeView.getMeasuredHeight() : maxH;
            Logger.log("load image %dx%d, path:%s", w, h, uri.toString());
            if (w > 0 && h > 0) {
                request.setResizeOptions(new ResizeOptions(w, h));
            }
        } else {
            Logger.log("load image not resize, path:%s", uri.toString());
        }

        // Passing the view's current controller lets Fresco reuse it instead of building a new one
        // for each load.
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController()).setImageRequest(request.build());
        builder.setControllerListener(listener);
        draweeView.setController(builder.build());
    }
}
