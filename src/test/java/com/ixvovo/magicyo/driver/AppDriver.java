package com.ixvovo.magicyo.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvovo.magicyo.module.scan.camera.CameraManager;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for a person trying the app: starts the manifest's launcher activity under
 * Robolectric on a tall screen and reads typed lines from standard input:
 * <pre>
 *   click NAME [#N]   tap the (Nth) visible view whose id name or text is NAME, as a finger would
 *   type NAME TEXT    type TEXT into the view whose id name or text is NAME
 *   back              press back
 *   wait MS           let MS milliseconds pass (the main looper's time and real time)
 *   show              print the screen again
 *   png FILE          save a PNG of the screen (native graphics)
 *   allow | deny      answer the app's permission request
 *   photo FILE        hand the image FILE back to the camera or gallery the app opened
 *   scan TEXT         show the scanner's camera a QR code of TEXT
 *   wheel N ITEM      turn the Nth visible wheel picker to ITEM
 *   tap X Y [X2 Y2]   tap the top window at pixel X, Y, or drag from there to X2, Y2 (e.g. the map)
 *   location LAT LNG  put the phone at LAT, LNG (WGS-84)
 * </pre>
 * After each line it prints the latest toast, what the app asked of the phone or sent to another
 * app, and the current activity with its windows (dialogs, popups) and their visible views. The
 * manifest's launch modes are kept, and a finished activity's result goes to the one that asked for
 * it. The app's own classes do the rest. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<Activity> stopped = Collections.newSetFromMap(new WeakHashMap<>());
    /** Who started each activity for a result, with the request code. */
    private final Map<Activity, Map.Entry<Activity, Integer>> callers = new WeakHashMap<>();
    /** Results of finished activities, waiting for their caller to come back on top. */
    private final Map<Activity, List<Runnable>> results = new WeakHashMap<>();
    private final PrintStream out = System.out;
    private Toast lastToast;
    private ShadowActivity.PermissionsRequest asked;
    private boolean answered = true;
    private Activity asker;
    private Activity photoRequester;
    private Intent photoRequest;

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
        start(launch, null, -1);
        settle(0);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            try {
                run(line.split("\\s+", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "");
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            settle(0);
            show();
        }
    }

    private void run(String command, String rest) throws Exception {
        String[] words = rest.split("\\s+", 2);
        switch (command) {
            case "click":
                int nth = 1;
                if (rest.matches(".* #\\d+")) {
                    nth = Integer.parseInt(rest.substring(rest.lastIndexOf('#') + 1));
                    rest = rest.substring(0, rest.lastIndexOf(" #")).trim();
                }
                tap(find(rest, nth));
                break;
            case "type":
                ((TextView) find(words[0], 1)).setText(words.length > 1 ? words[1] : "");
                break;
            case "back":
                back();
                break;
            case "wait":
                settle(Long.parseLong(words[0]));
                break;
            case "show":
                break;
            case "png":
                png(words[0]);
                break;
            case "allow":
            case "deny":
                answer(command.equals("allow"));
                break;
            case "photo":
                photo(rest);
                break;
            case "scan":
                showQrCode(rest);
                break;
            case "wheel":
                wheel(Integer.parseInt(words[0]), words.length > 1 ? words[1] : "");
                break;
            case "tap":
                String[] at = rest.split("\\s+");
                List<View> windows = windows();
                touch(windows.get(windows.size() - 1), Float.parseFloat(at[0]), Float.parseFloat(at[1]),
                        Float.parseFloat(at[at.length > 3 ? 2 : 0]), Float.parseFloat(at[at.length > 3 ? 3 : 1]));
                break;
            case "location":
                locate(Double.parseDouble(words[0]), Double.parseDouble(words[1]));
                break;
            default:
                out.println("? click NAME [#N] | type NAME TEXT | back | wait MS | show | png FILE | allow | deny"
                        + " | photo FILE | scan TEXT | wheel N ITEM | tap X Y [X2 Y2] | location LAT LNG");
        }
    }

    /** The camera is a device: the frame it would see, a QR code of text, goes to the preview callback. */
    public static void showQrCode(String text) throws Exception {
        Camera.Size size = CameraManager.get().getPreviewSize();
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
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** A finger's tap at the middle of the view, on its window; the view is scrolled into sight first. */
    private void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), x, y, x, y);
    }

    /** A finger down at x, y and up at toX, toY: a tap, or a drag when they differ. */
    private void touch(View target, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        events.add(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (x != toX || y != toY) {
            events.add(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        }
        events.add(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, toX, toY, 0));
        for (MotionEvent event : events) {
            target.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private void back() {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        Dialog dialog = dialogOf(top);
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top == current().getWindow().getDecorView()) {
            current().onBackPressed();
        } else {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** The system's permission dialog: the person's answer goes to the activity that asked. */
    private void answer(boolean allow) {
        if (answered) {
            throw new IllegalStateException("no permission request");
        }
        answered = true;
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        asker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** The camera or gallery app: hands an image file back as it would. */
    private void photo(String path) {
        if (photoRequest == null) {
            throw new IllegalStateException("no camera or gallery open");
        }
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(photoRequest.getAction())) {
            data.putExtra("data", BitmapFactory.decodeFile(path));
        } else {
            data.setData(Uri.fromFile(new File(path)));
        }
        Intent request = photoRequest;
        photoRequest = null;
        shadowOf(photoRequester).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** A finger drags the wheel by as many rows as lie between its item and ITEM. */
    private void wheel(int nth, String item) {
        List<View> wheels = new ArrayList<>();
        for (View window : windows()) {
            for (View view : visible(window)) {
                if (view instanceof LoopView) {
                    wheels.add(view);
                }
            }
        }
        LoopView wheel = (LoopView) wheels.get(nth - 1);
        List<String> items = ReflectionHelpers.getField(wheel, "items");
        if (!items.contains(item)) {
            throw new IllegalArgumentException("the wheel has no " + item + " among " + items);
        }
        // The stand-in wheel shows 7 rows.
        float row = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f;
        touch(wheel, wheel.getWidth() / 2f, y, wheel.getWidth() / 2f, y - (items.indexOf(item) - wheel.getSelectedItem()) * row);
    }

    private void locate(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(location);
        }
    }

    private void png(String file) throws Exception {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != screen && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(((int) (params.dimAmount * 255) << 24));
            }
            canvas.save();
            if (window != screen) {
                // Where the window manager puts it: centred, or at its x and y.
                canvas.translate((params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
                                ? (screen.getWidth() - window.getWidth()) / 2f : params.x,
                        (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL
                                ? (screen.getHeight() - window.getHeight()) / 2f : params.y);
            }
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("saved " + file);
    }

    private void start(Intent intent, Activity caller, int requestCode) {
        Class<? extends Activity> type;
        int mode;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            out.println("! no activity " + intent.getComponent());
            return;
        }
        for (int i = stack.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            if (stack.get(i).get().getClass() == type && (mode != ActivityInfo.LAUNCH_SINGLE_TOP || i == stack.size() - 1)) {
                // The launch mode reuses this instance: what lies above it closes, and it gets the intent.
                while (stack.size() > i + 1) {
                    close(stack.remove(stack.size() - 1));
                }
                comeBack(stack.get(i), intent);
                return;
            }
        }
        if (!stack.isEmpty()) {
            hide(stack.get(stack.size() - 1));
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        if (requestCode >= 0) {
            callers.put(current(), new AbstractMap.SimpleEntry<>(caller, requestCode));
        }
    }

    /** A finished activity goes; a result it was started for waits for its caller, wherever it lies. */
    private void close(ActivityController<? extends Activity> controller) {
        hide(controller);
        controller.destroy();
        Activity done = controller.get();
        results.remove(done);
        // A permission request goes with the activity that asked.
        answered |= done == asker;
        Map.Entry<Activity, Integer> caller = callers.remove(done);
        if (caller != null) {
            int resultCode = shadowOf(done).getResultCode();
            Intent data = shadowOf(done).getResultIntent();
            results.computeIfAbsent(caller.getKey(), key -> new ArrayList<>())
                    .add(() -> shadowOf(caller.getKey()).callOnActivityResult(caller.getValue(), resultCode, data));
        }
    }

    /** The activity comes back on top (with a new intent, if any) and gets its waiting results before onResume. */
    private void comeBack(ActivityController<? extends Activity> controller, Intent intent) {
        if (stopped.remove(controller.get())) {
            controller.restart();
        } else {
            controller.pause();
        }
        if (intent != null) {
            controller.newIntent(intent);
        }
        for (Runnable result : results.getOrDefault(controller.get(), Collections.emptyList())) {
            result.run();
        }
        results.remove(controller.get());
        controller.resume();
    }

    /** Another activity covers this one: it pauses and stops, and its surfaces go. */
    private void hide(ActivityController<? extends Activity> controller) {
        if (stopped.contains(controller.get())) {
            return;
        }
        for (SurfaceView surface : new ArrayList<>(surfaces)) {
            if (activityOf(surface.getContext()) == controller.get()) {
                surfaces.remove(surface);
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceDestroyed(holder);
                }
            }
        }
        controller.pause().stop();
        stopped.add(controller.get());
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
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            Collections.reverse(started);
            // The top activity started them; those started for a result carry a request code.
            Activity caller = stack.isEmpty() ? null : current();
            Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
            for (ShadowActivity.IntentForResult request; caller != null
                    && (request = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
                requestCodes.put(request.intent, request.requestCode);
            }
            for (Intent next : started) {
                int requestCode = requestCodes.getOrDefault(next, -1);
                if (next.getComponent() != null) {
                    start(next, caller, requestCode);
                } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    outside(next, caller, requestCode);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(stack.remove(i));
                    changed = true;
                }
            }
            // An activity left on top by those that finished, or one with results waiting, comes back.
            if (!stack.isEmpty() && (stopped.contains(current()) || results.containsKey(current()))) {
                comeBack(stack.get(stack.size() - 1), null);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!stack.isEmpty()) {
            createSurfaces();
        }
    }

    /** An intent for another app: the person sees where it went; a camera or gallery waits for "photo". */
    private void outside(Intent intent, Activity caller, int requestCode) {
        out.println("-> another app: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getType() != null ? " (" + intent.getType() + ")" : ""));
        if (requestCode >= 0 && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                || Intent.ACTION_GET_CONTENT.equals(intent.getAction()))) {
            photoRequester = caller;
            photoRequest = intent;
            out.println("   (answer with: photo FILE)");
        }
    }

    /** The window of a shown surface gets its surface, as a device's compositor gives it. */
    private void createSurfaces() {
        for (View window : windows()) {
            for (View view : visible(window)) {
                if (view instanceof SurfaceView && surfaces.add((SurfaceView) view)) {
                    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
                    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                        callback.surfaceCreated(holder);
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity left");
        }
        return stack.get(stack.size() - 1).get();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The current activity's window and the dialogs and popups over it, bottom to top. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        View screen = current().getWindow().getDecorView();
        windows.add(screen);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != screen && window.isAttachedToWindow() && window.getVisibility() == View.VISIBLE
                    && activityOf(window.getContext()) == current()) {
                windows.add(window);
            }
        }
        return windows;
    }

    private static Dialog dialogOf(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == window) {
                return dialog;
            }
        }
        return null;
    }

    private View find(String name, int nth) {
        List<View> windows = windows();
        Collections.reverse(windows);
        List<View> byId = new ArrayList<>();
        List<View> byText = new ArrayList<>();
        for (View window : windows) {
            for (View view : visible(window)) {
                if (name.equals(idName(view))) {
                    byId.add(view);
                } else if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
                    byText.add(view);
                }
            }
        }
        List<View> found = byId.isEmpty() ? byText : byId;
        if (found.size() < nth) {
            throw new IllegalArgumentException("no visible view " + name + (nth > 1 ? " #" + nth : ""));
        }
        return found.get(nth - 1);
    }

    private List<View> visible(View window) {
        List<View> views = new ArrayList<>();
        collect(window, views);
        return views;
    }

    /** Views shown: visible and, in a window, not wholly scrolled or clipped away. */
    private void collect(View view, List<View> views) {
        // Robolectric's WebView loads no page, so it may measure empty: it counts as shown.
        if (view.getVisibility() != View.VISIBLE
                || view.isAttachedToWindow() && !(view instanceof WebView) && !view.getGlobalVisibleRect(new Rect())) {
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
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            StringBuilder text = new StringBuilder();
            if (toast.getView() != null) {
                for (View view : visible(toast.getView())) {
                    if (view instanceof TextView) {
                        text.append(((TextView) view).getText());
                    }
                }
            } else {
                text.append(ShadowToast.getTextOfLatestToast());
            }
            out.println("toast \"" + text + "\"");
        }
        if (stack.isEmpty()) {
            out.println("== no activity");
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        if (request != null && request != asked) {
            asked = request;
            asker = current();
            answered = false;
        }
        if (!answered) {
            out.println("? " + asker.getClass().getSimpleName() + " asks for " + String.join(", ", asked.requestedPermissions)
                    + ": allow | deny");
        }
        out.println("== " + current().getClass().getSimpleName());
        for (View window : windows()) {
            if (window != current().getWindow().getDecorView()) {
                Dialog dialog = dialogOf(window);
                out.println("-- " + (dialog != null ? dialog.getClass().getSimpleName() : "popup"));
            }
            for (View view : visible(window)) {
                print(view);
            }
        }
    }

    private void print(View view) {
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (view instanceof WebView) {
            text = "url " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        if (id == null && (text == null || text.isEmpty())) {
            return;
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
        if (view instanceof LoopView) {
            List<String> items = ReflectionHelpers.getField(view, "items");
            int selected = ((LoopView) view).getSelectedItem();
            line.append(" wheel at \"").append(selected < items.size() ? items.get(selected) : "").append('"');
        }
        out.println(line);
    }
}
