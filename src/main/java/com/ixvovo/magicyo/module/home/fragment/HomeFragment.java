/*
 * Shows the current vehicle's home page as a refreshable list: each refresh calls
 * BindPresenter.setSecurity(vehicleCode), and the presenter answers through onCarIndexLoaded or
 * onCarIndexError, which rewrite the header and the two placeholder items added in onCreateView.
 * Refreshes come from pull-to-refresh, vehicle changes, EventBus topics, AppEventBroadcaster
 * messages, network recovery, and a 10-second polling task that runs while the trip is not ended
 * and the page is resumed. loadStatus is shared by the network callbacks, the load results and
 * onResume, and a status of 1 (network invalid) is never overwritten by an error's 2. Sharing goes
 * through a ShareDialog whose three choices lead to Facebook, WeChat, or a system send intent
 * aimed at the Twitter app, with ShareSDK's Twitter as fallback. Listeners are added in
 * onCreateView and onResume and removed in onDestroyView and onPause, together with the handler's
 * pending work.
 */
package com.ixvovo.magicyo.module.home.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.lib.util.DensityUtil;
import com.lib.util.NetUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseFragment;
import com.jaltato.core.message.Event;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FragmentHomeBinding;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.CarPreferences;
import com.ixvovo.magicyo.manager.CurrentVehicle;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.manager.NetworkMonitor;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.module.bind.presenter.BindPresenter;
import com.ixvovo.magicyo.module.common.dialog.MapNavDialog;
import com.ixvovo.magicyo.module.common.dialog.ShareDialog;
import com.ixvovo.magicyo.module.common.listener.ActionListener;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;
import com.ixvovo.magicyo.module.home.adapter.HomeAdapter;
import com.ixvovo.magicyo.module.home.stroke.HomeHeaderHolder;
import com.ixvovo.magicyo.module.home.stroke.StrokeHolder;

import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements
        RefreshLoadMoreLayout.Listener, AppEventBroadcaster.MessageListener, EventBus.EventListener,
        CurrentVehicle.VehicleListener, NetworkMonitor.NetworkListener, BindPresenter.CarIndexView,
        ShareDialog.ShareListener, ActionListener,
        HomeHeaderHolder.RefresherProvider, StrokeHolder.StrokeListener {
    /**
     * Created in onCreateView; every refresh goes through its setSecurity, and results return
     * through the CarIndexView callbacks.
     */
    private BindPresenter bindPresenter;
    /**
     * Built on first use and reused; dismissShareChooser drops it, so the next request builds a
     * new dialog.
     */
    private ShareDialog shareChooserDialog;
    private MapNavDialog mapDialog;
    /**
     * Holds a header at position 0, then items of type 2 and type 5, which start as placeholders
     * and are replaced by each result.
     */
    private HomeAdapter homeAdapter;
    /**
     * Package-private so newInstance can set it; it is passed unchanged to setSecurity and becomes
     * empty after a userDeleteCar event.
     */
    String vehicleCode;

    // 0: content, 1: network invalid, 2: load error
    private ObservableInt loadStatus = new ObservableInt();
    /**
     * Delay between polls in milliseconds, so each poll runs 10 seconds after the previous
     * successful load.
     */
    private final int refreshInterval = 10 * 1000;
    /**
     * Bound to the looper of the thread that builds the fragment; it runs refreshTask,
     * networkRetryTask and the share toasts, and onDestroyView clears all of them at once.
     */
    private Handler handler = new Handler();
    /**
     * Latest loaded data; an error replaces it with an empty CarHomeInfo, so it is null only
     * before the first result or when a response carries no data.
     */
    private CarHomeInfo currentCarInfo;

    @Override
    public void onCurrentVehicleChanged(String newVehicleCode) {
        // The field is set before onRefresh so the request already uses the new vehicle; the cache
        // is updated only after the request is issued.
        vehicleCode = newVehicleCode;
        binding.refreshLoadMoreLayout.setCanRefresh(true);
        onRefresh();
        VehicleCodeCache.getInstance().setVehicleCode(newVehicleCode);
    }

    @Override
    public void onEvent(String topic, Object body, Object code) {
        // Expects a non-null topic; any topic not matched here is ignored, including the one this
        // fragment posts itself.
        if (topic.equals("setOliInfo")) {
            onRefresh();
        } else if (topic.equals("setWifiSwitch")) {
            // For setWifiSwitch the body is cast to String, and the page refreshes only when it
            // names the vehicle on screen; before any data is loaded the event is ignored.
            if (currentCarInfo != null) {
                String code0 = (String) body;
                if (currentCarInfo.getVehicleCode().equals(code0)) {
                    onRefresh();
                }
            }
        } else if (topic.equals("userDeleteCar")) {
            vehicleCode = "";
            onRefresh();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean invalid) {
        // Invalid sets status 1, recovery sets 0; recovery also starts networkRetryTask, which
        // checks availability again before refreshing.
        Logger.error("network invalid:%b", invalid);
        if (invalid) {
            loadStatus.setValue(1);
            ToastUtil.showToast(ResourceUtil.getString2(R.string.net_error), 3000);
        } else {
            loadStatus.setValue(0);
        }

        if (!invalid) {
            handler.post(networkRetryTask);
        }
    }

    @Override
    public void onMessage(String id) {
        // This local shadows the field: the id is compared with the code of the last loaded
        // vehicle, so an empty cache refreshes on any message and otherwise only a matching id
        // does.
        String vehicleCode = VehicleCodeCache.getInstance().getVehicleCode();
        if (TextUtils.isEmpty(vehicleCode)) {
            onRefresh();
        } else {
            if (vehicleCode.equals(id)) {
                onRefresh();
            }
        }
    }

    ////////////share////////////////
    @Override
    public void onPrimaryAction(CarHomeInfo carHomeInfo) {
        showShareChooser(carHomeInfo);
    }

    @Override
    public void onSecondaryAction(CarHomeInfo carHomeInfo) {
        // With no data or no end point no map is shown.
        if (carHomeInfo != null) {
            CarHomeInfo.Point point = carHomeInfo.getEndPoint();
            if (point != null) {
                showEndPointOnMap(point.getLatitude(), point.getLongitude());
            }
        }
    }

    /**
     * 地图页
     */
    private void showEndPointOnMap(double lat, double lng) {
        // The dialog is reused, and its coordinates are updated even when it is already showing.
        if (mapDialog == null) {
            mapDialog = new MapNavDialog(getActivity(), null);
        }
        mapDialog.setLatitude(lat);
        mapDialog.setLongitude(lng);

        if (!mapDialog.isShowing()) {
            mapDialog.show();
        }
    }

    @Override
    public void onSharePrimary(Object data) {
        if (data == null) {
            return;
        }
        // Only CarHomeInfo data is shared; any other type does nothing.
        if (data instanceof CarHomeInfo) {
            CarHomeInfo carHomeInfo = (CarHomeInfo) data;
            Platform platform = ShareSDK.getPlatform(Facebook.NAME);
            Facebook.ShareParams sp = new Facebook.ShareParams();
            sp.setShareType(4);
            sp.setTitle(carHomeInfo.getVehicleNick());
            sp.setText(CarHomeInfo.CarStatusFormatter.formatShareText(carHomeInfo));
            // The launcher icon is decoded again for each share and sent as the image.
            sp.setImageData(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            sp.setUrl(CarHomeInfo.CarStatusFormatter.getMapUrl(carHomeInfo));

            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Logger.info("facebook");
                    // The toast is posted through the handler, so it runs on the handler's looper
                    // thread whatever thread delivers the callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Logger.info("facebook");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Logger.info("facebook");
                }
            });
            platform.share(sp);
        }
    }

    @Override
    public void onShareSecondary(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof CarHomeInfo) {
            CarHomeInfo carHomeInfo = (CarHomeInfo) data;
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(4);
            // The title fills a format string with the vehicle nickname, while the Facebook share
            // uses the nickname alone.
            sp.setTitle(String.format(
                    ResourceUtil.getString2(R.string.stroke_share_title_format), carHomeInfo.getVehicleNick()));
            sp.setText(CarHomeInfo.CarStatusFormatter.formatShareText(carHomeInfo));
            sp.setImageData(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            sp.setUrl(CarHomeInfo.CarStatusFormatter.getMapUrl(carHomeInfo));

            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Logger.info("weixin");
                    ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Logger.info("weixin");
                    ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Logger.info("weixin");
                }
            });
            platform.share(sp);
        }
    }

    @Override
    public void onShareTertiary(Object data) {
        shareViaSystemIntent(data);
    }

    @Override
    public void onRefresh() {
        // Single entry point for every refresh; the result arrives later through onCarIndexLoaded
        // or onCarIndexError.
        bindPresenter.setSecurity(vehicleCode);
    }

    ////////car index
    @Override
    public void onCarIndexError(int code, String msg) {
        // A network-invalid status stays in place, so the offline message is not replaced by a
        // generic load error.
        if (loadStatus.getValue() != 1) {
            loadStatus.setValue(2);
        }
        binding.refreshLoadMoreLayout.stopRefresh();
        // An error stops polling.
        handler.removeCallbacks(refreshTask);

        // An empty CarHomeInfo replaces stale data in the header and both cards; each position is
        // looked up first and skipped when the lookup returns -1.
        currentCarInfo = new CarHomeInfo();
        int headerPosition = homeAdapter.findTypePosition(1);
        if (headerPosition != -1) {
            homeAdapter.setItem(headerPosition, currentCarInfo);
        }
        headerPosition = homeAdapter.findPositionByType(2);
        if (headerPosition != -1) {
            homeAdapter.replaceItem(headerPosition, new Event(2, currentCarInfo));
        }
        int placeholderPosition = homeAdapter.findPositionByType(5);
        if (placeholderPosition != -1) {
            Event event = new Event(5, currentCarInfo);
            homeAdapter.replaceItem(placeholderPosition, event);
        }
    }

    @Override
    public void onCarIndexLoaded(CarHomeInfo.Response result) {
        loadStatus.setValue(0);
        binding.refreshLoadMoreLayout.setCanRefresh(true);

        // Data may be null; the adapter still receives it below, while caching and broadcasting
        // are skipped.
        currentCarInfo = result.getData();

        if (currentCarInfo != null) {
            VehicleCodeCache.getInstance().setVehicleCode(currentCarInfo.getVehicleCode());
            // Announces the loaded vehicle code on EventBus; this fragment's own onEvent does not
            // react to that topic.
            EventBus.getInstance().post("ACTION_UPDATE_CURRENT_VEHICLECODE", null, currentCarInfo.getVehicleCode());

            //缓存车辆最后驻车位置
            CarHomeInfo.Point point = currentCarInfo.getEndPoint();
            // A point is cached only when both coordinates are non-zero: for example (0, 116.4) is
            // skipped, while (39.9, 116.4) is stored as two strings.
            if (point != null && point.getLatitude() != 0 && point.getLongitude() != 0) {
                CarPreferences pref = CarPreferences.getInstance();
                pref.putString2("key_last_stroke_end_point_lat", String.valueOf(point.getLatitude()));
                pref.putString2("key_last_stroke_end_point_lng", String.valueOf(point.getLongitude()));
            }
        }

        // Fixed positions are used here, relying on the header and type-2 item created in
        // onCreateView.
        homeAdapter.setItem(0, result.getData());
        homeAdapter.replaceItem(0, new Event(2, result.getData()));
        int placeholderPosition = homeAdapter.findPositionByType(5);
        Event successEvent = new Event(5, result.getData());
        // The type-5 item is appended when it is missing and replaced in place otherwise.
        if (placeholderPosition == -1) {
            homeAdapter.addItem(successEvent);
        } else {
            homeAdapter.replaceItem(placeholderPosition, successEvent);
        }

        binding.refreshLoadMoreLayout.stopRefresh();

        // Polling continues only while the trip is not ended and the page is resumed; onResume
        // starts it again. Removing first keeps at most one pending refresh.
        if (currentCarInfo != null && !currentCarInfo.isEnd() && isResumed()) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, refreshInterval);
        }
    }

    /**
     * Skips the refresh when offline and never reschedules itself; only the next successful load
     * or onResume posts it again.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (NetUtil.isNetworkAvailable(getActivity())) {
                onRefresh();
            }
        }
    };

    /**
     * Checks the network once per second until it is available, then resets status to 0 and
     * refreshes; onDestroyView ends the loop by clearing the handler.
     */
    private Runnable networkRetryTask = new Runnable() {
        @Override
        public void run() {
            if (NetUtil.isNetworkAvailable(MApplication.getContext())) {
                loadStatus.setValue(0);
                onRefresh();
            } else {
                handler.postDelayed(networkRetryTask, 1000);
            }
        }
    };

    /**
     * Dismisses the dialog and drops it so the next share builds a fresh one.
     */
    private void dismissShareChooser() {
        if (shareChooserDialog != null) {
            shareChooserDialog.dismiss();
            shareChooserDialog = null;
        }
    }

    private void dismissMapDialog() {
        if (mapDialog != null) {
            mapDialog.dismiss();
            mapDialog = null;
        }
    }

    /**
     * Data is set before the dialog is shown, so the choices act on the latest card even when the
     * dialog is already visible.
     */
    private void showShareChooser(Object data) {
        if (shareChooserDialog == null) {
            shareChooserDialog = new ShareDialog(getActivity(), this);
        }
        shareChooserDialog.setData(data);
        if (!shareChooserDialog.isShowing()) {
            shareChooserDialog.show();
        }
    }

    /**
     * Sends plain share text to the first activity whose package starts with
     * "com.twitter.android"; when none is found, it shares through ShareSDK's Twitter instead.
     */
    private void shareViaSystemIntent(Object data) {
        if (data != null && data instanceof CarHomeInfo) {
            CarHomeInfo carHomeInfo = (CarHomeInfo) data;

            String content = CarHomeInfo.CarStatusFormatter.formatShareText(carHomeInfo);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setType("text/plain");

            // 获取手机分享能使用的相关app
            PackageManager pm = getActivity().getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, the ones an implicit
            // startActivity can reach.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean hasTwitter = false;
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.packageName; // 获取包名
                if (packageName.startsWith("com.twitter.android")) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    hasTwitter = true;
                    break;
                }
            }
            if (hasTwitter) {
                startActivity(intent);
            } else {
                shareToTwitter(data);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are restored before super.onCreateView, and binding is used only after that
        // call.
        Router.getHomeBuilder().restore(this, getArguments());
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Pull-to-refresh only; load-more is disabled, which is why onLoadMore is empty.
        binding.refreshLoadMoreLayout.setup(new RefreshLoadMoreLayout.Builder(this).canRefresh(true).canLoadMore(false));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(null);//取消item动画
        binding.recyclerView.addItemDecoration(new HomeItemDecoration());
        binding.recyclerView.setAdapter(homeAdapter = new HomeAdapter(getActivity(), null, this));

        bindPresenter = new BindPresenter(this);
        // Placeholders give onCarIndexLoaded fixed positions to replace, and let onCarIndexError
        // find the items by type.
        homeAdapter.addHeader(new CarHomeInfo());//placeholder
        homeAdapter.addItem(new Event(2));//placeholder
        homeAdapter.addItem(new Event(5));//placeholder

        // The first request is issued before the listeners are registered, so its result is
        // handled by this fragment directly.
        bindPresenter.setSecurity(vehicleCode);

        CurrentVehicle.getInstance().addListener(this);
        EventBus.getInstance().addListener(this);
        AppEventBroadcaster.getInstance().addListener(this);

        // Starting offline sets status 1, which makes onResume start networkRetryTask.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            loadStatus.setValue(1);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        CurrentVehicle.getInstance().removeListener(this);
        EventBus.getInstance().removeListener(this);
        AppEventBroadcaster.getInstance().removeListener(this);
        dismissShareChooser();
        dismissMapDialog();
        // A null token removes every pending runnable, including both tasks and any queued share
        // toasts.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Network changes are watched only while resumed, and polling stops until onResume.
        NetworkMonitor.getInstance().removeListener(this);
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An earlier offline status starts the retry loop; otherwise a network found missing now
        // only sets status 1.
        if (loadStatus.getValue() == 1) {
            handler.post(networkRetryTask);
        } else if (!NetUtil.isNetworkAvailable(getActivity())) {
            loadStatus.setValue(1);
        }
        NetworkMonitor.getInstance().addListener(this);
        // Polling restarts only for data whose car state is not -1 and whose trip is not ended;
        // removing first keeps a single pending refresh.
        if (currentCarInfo != null &&
                currentCarInfo.getCarState() != -1 &&
                !currentCarInfo.isEnd()) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, refreshInterval);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public ObservableInt getLoadStatus() {
        return loadStatus;
    }

    /**
     * vehicleCode is set on the instance directly, and Router writes the fragment's injectable
     * fields into the arguments bundle that onCreateView restores.
     */
    public static HomeFragment newInstance(String vehicleCode) {
        HomeFragment fragment = new HomeFragment();
        fragment.vehicleCode = vehicleCode;
        Bundle bundle = new Bundle();
        Router.getHomeBuilder().inject(fragment, bundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onConfirm() {
        // Confirm shows the progress overlay, and onCancel hides it again.
        binding.progressLayout.setVisible(true);
    }

    @Override
    public void onCancel() {
        binding.progressLayout.setVisible(false);
    }

    @Override
    public void onText(String text) {

    }

    public void onReset() {

    }

    /**
     * 内部分割线类
     */
    public static class HomeItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 10dp converted to pixels once for each decoration instance.
         */
        private int spacing = DensityUtil.dp2px(MApplication.getContext(), 10.0F);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // -1 means the view has no adapter position, so it gets no offset.
            if (position == -1) {
                return;
            }
            // Type 3 gets a gap above, type 5 gets a gap above and below, and every other type
            // gets none.
            int type = parent.getAdapter().getItemViewType(position);
            switch (type) {
                case 3:
                    outRect.top = spacing;
                    break;
                case 5:
                    outRect.top = spacing;
                    outRect.bottom = spacing;
                    break;
            }
        }
    }

    /**
     * Shares only the formatted text through ShareSDK's Twitter platform and logs the error
     * message when one is given.
     */
    public void shareToTwitter(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof CarHomeInfo) {
            CarHomeInfo carHomeInfo = (CarHomeInfo) data;
            Platform platform = ShareSDK.getPlatform(Twitter.NAME);
            Twitter.ShareParams sp = new Twitter.ShareParams();
            sp.setText(CarHomeInfo.CarStatusFormatter.formatShareText(carHomeInfo));

            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Logger.info("tw");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Logger.info("tw：%s", throwable == null ? "" : throwable.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Logger.info("tw");
                }
            });
            platform.share(sp);
        }
    }

}
