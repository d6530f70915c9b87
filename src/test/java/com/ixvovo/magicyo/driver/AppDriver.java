package com.ixvovo.magicyo.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvovo.magicyo.module.scan.camera.CameraManager2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for a person trying the app: starts the manifest's launcher activity under
 * Robolectric and reads typed lines from standard input:
 * <pre>
 *   click NAME        click the visible view whose id name or text is NAME (or its clickable parent)
 *   type NAME TEXT    type TEXT into the view whose id name or text is NAME
 *   back              press back
 *   wait MS           let MS milliseconds pass (the main looper's time and real time)
 *   show              print the screen again
 *   png FILE          save a PNG of the window (native graphics)
 *   scan TEXT         show the camera a QR code of TEXT (the scanner's frames)
 * </pre>
 * After each line it prints the current activity and its visible views. The app's own classes do
 * the rest. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out = System.out;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        for (Failure failure : JUnitCore.runClasses(AppDriver.class).getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(0);
    }

    @Test
    public void drive() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The device's media player plays any sound it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        start(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        show();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\\s+", 3);
            try {
                run(words);
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            settle(0);
            show();
        }
    }

    private void run(String[] words) throws Exception {
        switch (words[0]) {
            case "click":
                View target = find(words[1]);
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                break;
            case "type":
                View view = find(words[1]);
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                break;
            case "show":
                break;
            case "scan":
                showQrCode(words[1]);
                break;
            case "png":
                View root = root();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream file = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
                }
                out.println("saved " + words[1]);
                break;
            default:
                out.println("? click NAME | type NAME TEXT | back | wait MS | show | png FILE | scan TEXT");
        }
    }

    /** The camera is a device: the frame it would see, a QR code of text, goes to the preview callback. */
    public static void showQrCode(String text) throws Exception {
        Camera.Size size = CameraManager2.get().getPreviewSize();
        int side = Math.min(size.width, size.height) - 20;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(10 + y) * size.width + (size.width - side) / 2 + x] = 0;
                }
            }
        }
        Camera camera = ReflectionHelpers.getField(CameraManager2.get(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            out.println("! no activity " + intent.getComponent());
        }
    }

    /** Runs the main looper for ms, following started and finished activities. */
    private void settle(long ms) throws InterruptedException {
        // Server answers arrive on other threads in real time, so real time passes too.
        for (long passed = 0; passed < ms; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - passed)));
            Thread.sleep(50);
            follow();
        }
        follow();
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                Intent next = shadowOf(controller.get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    controller.pause().stop();
                    start(next);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    stack.remove(i);
                    controller.pause().stop().destroy();
                    if (i > 0 && i == stack.size()) {
                        ActivityController<? extends Activity> below = stack.get(i - 1);
                        int resultCode = shadowOf(controller.get()).getResultCode();
                        Intent data = shadowOf(controller.get()).getResultIntent();
                        below.restart().resume();
                        if (resultCode != 0 || data != null) {
                            shadowOf(below.get()).receiveResult(controller.getIntent(), resultCode, data);
                        }
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity left");
        }
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    private View find(String name) {
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View view : views) {
            if (name.equals(idName(view))) {
                return view;
            }
        }
        for (View view : views) {
            if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new IllegalArgumentException("no visible view " + name);
    }

    private void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show() {
        if (stack.isEmpty()) {
            out.println("== no activity");
            return;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing();
        out.println("== " + current().getClass().getSimpleName() + (inDialog ? " + " + dialog.getClass().getSimpleName() : ""));
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View view : views) {
            String id = idName(view);
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
            if (id == null && (text == null || text.isEmpty())) {
                continue;
            }
            StringBuilder line = new StringBuilder("  ");
            line.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null) {
                line.append(" \"").append(text).append('"');
            }
            if (view instanceof Checkable) {
                line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!view.isEnabled()) {
                line.append(" [disabled]");
            }
            if (view instanceof EditText && ((EditText) view).getHint() != null && text != null && text.isEmpty()) {
                line.append(" hint \"").append(((EditText) view).getHint()).append('"');
            }
            out.println(line);
        }
    }
}
