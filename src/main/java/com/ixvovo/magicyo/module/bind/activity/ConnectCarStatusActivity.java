/*
 * Screen that waits for the device given by imei to come online and shows the outcome. onCreate
 * starts PollConnectTask, which asks CarTaskListener for the vehicle status every 3 seconds on a
 * background thread. Answers come back through onConnectStatus, which moves stateHolder between 0,
 * 1 and 2. Success stops polling and starts CountdownTask, which counts 3, 2, 1 on the button and
 * then opens the main page; a null answer, or no answer after 20 attempts, sets failure. Each task
 * stops through its own cancelled flag, which the activity sets when a final state is reached, on
 * retry and in onDestroy. ConnectStatusResources maps a state value to a color, text, tip, icon
 * and button label.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ConnectCarStatusBinding;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.ConnecStatus;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.main.activity.MainActivity;

import java.lang.ref.WeakReference;

public class ConnectCarStatusActivity extends BaseActivity<ConnectCarStatusBinding> implements TitleBar.Listener, CarTaskListener.ConnectStatusListener {
    String imei;
    /**
     * Bound to the layout in onCreate and written by onConnectStatus and onConnectTimeout. The
     * retry button reads it to choose between retrying and leaving.
     */
    private ObservableInt stateHolder = new ObservableInt();
    private CarTaskListener presenter;
    private CountdownTask countdownTask;

    /**
     * Replaced by a fresh task on each retry, because an AsyncTask instance can run only once; the
     * old task is only flagged cancelled.
     */
    private PollConnectTask pollTask;
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In the failed state the button retries: the old task stops at its next check, and a
            // new task starts with its attempt count at zero, so it gets another full 20 tries. In
            // the connecting and success states the click leads to the main page instead.
            if (stateHolder.getValue() == 1) {
                pollTask.cancelled = true;
                pollTask = new PollConnectTask(ConnectCarStatusActivity.this);
                // THREAD_POOL_EXECUTOR lets polling run alongside a countdown or other AsyncTasks
                // instead of queuing behind them on the default serial executor.
                pollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imei);
            } else {
                Router.mainPage().from(ConnectCarStatusActivity.this).start();
                setResult(RESULT_OK);
                finish();
            }
        }
    };
    private View.OnClickListener goMainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Posts 1 to listeners keyed by MainActivity's class name, then opens the main page.
            EventBus.getInstance().post(MainActivity.class.getName(), Integer.valueOf(1), null);
            Router.mainPage().from(ConnectCarStatusActivity.this).start();
            setResult(RESULT_OK);
            finish();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_car_status;
    }

    /**
     * PollConnectTask calls this from its background thread after the 20th attempt; it sets the
     * failed state and flags the task.
     */
    public void onConnectTimeout() {
        stateHolder.setValue(1);
        pollTask.cancelled = true;
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the title bar's left button.
        onLeftClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the poll task starts, because the task reads imei.
        Router.connectCarStatus().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        binding.setStatus(stateHolder);
        binding.btnCancel.setOnClickListener(retryClickListener);
        binding.btnFirst.setOnClickListener(goMainClickListener);
        presenter = new CarTaskListener(this);
        pollTask = new PollConnectTask(this);
        // imei is passed as the task's single parameter, and pollStatus reads it from params[0].
        pollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imei);
    }

    @Override
    protected void onDestroy() {
        // The null checks matter for countdownTask, which exists only after a successful status;
        // the flags make both loops exit at their next check.
        if (pollTask != null)
            pollTask.cancelled = true;
        if (countdownTask != null)
            countdownTask.cancelled = true;
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onConnectStatus(String imei, ConnecStatus connectStatus) {
        // A null status counts as failure and stops polling, the same outcome as a timeout.
        if (connectStatus == null) {
            stateHolder.setValue(1);
            pollTask.cancelled = true;
        } else {
            // When not connected, the state stays 0 and polling continues; when connected, the
            // state becomes 2.
            stateHolder.setValue(connectStatus.isConnectStatus() ? 2 : 0);
            if (connectStatus.isConnectStatus()) {
                pollTask.cancelled = true;
                // Flags any earlier countdown, so only one counts down if success is reported
                // twice.
                if (countdownTask != null)
                    countdownTask.cancelled = true;
                countdownTask = new CountdownTask(this);
                // Starts a 3-second countdown: the button shows 3, 2 and then 1, and the main page
                // opens when 1 is shown.
                countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 3);
            }
        }
    }

    // Requests the connection status every 3 seconds, giving up after 20 attempts.
    private static class PollConnectTask extends AsyncTask<String, Integer, Void> {
        /**
         * Held weakly, so a running task does not keep a closed activity alive; each loop pass
         * re-reads it and stops once it is cleared.
         */
        public WeakReference<ConnectCarStatusActivity> activityRef;
        /**
         * Counts completed sleeps; only the background loop reads and writes it.
         */
        private int attempts;
        /**
         * Volatile, so a write from the main thread is seen by the background loop at its next
         * check.
         */
        private volatile boolean cancelled;

        public PollConnectTask(ConnectCarStatusActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Each pass checks the flag and the activity, ends with a timeout once 20 attempts are
         * done, and otherwise requests the status and sleeps 3 seconds. With no answer, the
         * timeout comes after 20 requests, about 60 seconds after the start. An interrupt during
         * the sleep ends the loop without reporting anything.
         */
        protected Void pollStatus(String... params) {
            String imei = params[0];
            while (true) {
                ConnectCarStatusActivity activity = activityRef.get();
                if (cancelled || activity == null)
                    return null;
                // Sets its own flag before reporting, so the loop cannot send another request.
                if (attempts >= 20) {
                    cancelled = true;
                    activity.onConnectTimeout();
                    return null;
                }
                // Only sends the request; the result reaches the activity later through
                // onConnectStatus.
                activity.presenter.requestVehicleStatus(imei);
                try {
                    Thread.sleep(3000);
                    // Counted after the sleep, so an interrupted sleep does not add an attempt.
                    attempts++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected Void doInBackground(String... params) {
            return pollStatus(params);
        }
    }

    // Counts down once per second on the button, then opens the main page.
    private static class CountdownTask extends AsyncTask<Integer, Integer, Void> {
        /**
         * Held weakly, like in PollConnectTask; updateCountdown skips its work once the reference
         * is cleared.
         */
        public WeakReference<ConnectCarStatusActivity> activityRef;
        private volatile boolean cancelled;

        public CountdownTask(ConnectCarStatusActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Publishes max, then max minus 1, down to 1, sleeping one second after each; with max 3
         * that is 3, 2, 1 over three seconds. The flag is checked before each step, and an
         * interrupted sleep simply moves on to the next number.
         */
        protected Void runCountdown(Integer... params) {
            int max = params[0];
            for (int i = max; i > 0 && !cancelled; i--) {
                // Hands the number to onProgressUpdate, which runs on the main thread, where views
                // may be changed.
                publishProgress(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        protected void updateCountdown(Integer... params) {
            ConnectCarStatusActivity activity = activityRef.get();
            // A cleared reference or a finishing activity leaves nothing to update or navigate
            // from.
            if (activity == null || activity.isFinishing())
                return;
            int seconds = params[0];
            activity.binding.btnCancel.setText(ResourceUtil.getString2(R.string.go_main) + "(" + seconds + ")");
            // Navigation happens when 1 is shown, not after it elapses, so the last sleep in
            // runCountdown runs while the activity is already finishing.
            if (seconds == 1) {
                Router.mainPage().from(activity).start();
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }

        @Override
        protected Void doInBackground(Integer... params) {
            return runCountdown(params);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            updateCountdown(values);
        }
    }

    // Status values: 0 connecting, 1 failed, 2 success.
    public static class ConnectStatusResources {
        /**
         * Values 1 and 2 get their own colors; any other value, including 0, keeps the default
         * parsed first.
         */
        public static int getStatusColor(int status) {
            int color = Color.parseColor("#333333");
            switch (status) {
                case 1:
                    color = Color.parseColor("#f84040");
                    break;
                case 2:
                    color = ResourceUtil.getColor2(R.color.colorAccent);
                    break;
                default:
                    break;
            }
            return color;
        }

        /**
         * Any value other than 1 or 2 yields the connecting text, so unknown states read as
         * connecting.
         */
        public static String getStatusText(int status) {
            String text = ResourceUtil.getString2(R.string.connecting);
            switch (status) {
                case 1:
                    text = ResourceUtil.getString2(R.string.connect_failed);
                    break;
                case 2:
                    text = ResourceUtil.getString2(R.string.connect_success);
                    break;
                default:
                    break;
            }
            return text;
        }

        /**
         * Same mapping as getStatusText, using the tip strings.
         */
        public static String getStatusTip(int status) {
            String text = ResourceUtil.getString2(R.string.connecting_tip);
            switch (status) {
                case 1:
                    text = ResourceUtil.getString2(R.string.connect_failed_tip);
                    break;
                case 2:
                    text = ResourceUtil.getString2(R.string.connect_success_tip);
                    break;
                default:
                    break;
            }
            return text;
        }

        /**
         * Same mapping for the status image; unknown values get the connecting image.
         */
        public static int getStatusIcon(int status) {
            int icon = R.drawable.link_img_linking;
            switch (status) {
                case 1:
                    icon = R.drawable.link_img_linking_failed;
                    break;
                case 2:
                    icon = R.drawable.link_img_linking_success;
                    break;
                default:
                    break;
            }
            return icon;
        }

        /**
         * Only success changes the label, to go_main. Connecting and failed both show retry,
         * though in the connecting state a click leads to the main page.
         */
        public static String getRetryText(int status) {
            String text = ResourceUtil.getString2(R.string.retry);
            switch (status) {
                case 2:
                    text = ResourceUtil.getString2(R.string.go_main);
                    break;
                default:
                    break;
            }
            return text;
        }
    }
}
