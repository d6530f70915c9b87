/*
 * Shows a paged list of dynamic entries with pull-to-refresh and load-more, a filter popup opened
 * from the title bar, an action menu for sharing or reporting an entry, and a map dialog for an
 * entry's end point. Results come back through DynamicRequestCallback, which tells tasks apart by
 * method name: a getDynamicType success stores typeResponse and loads page 1, and getDynamicInfo
 * results fill or extend the adapter and advance pageNumber. loadDynamics does nothing until
 * typeResponse is set, so the first refresh goes through the type request. The filter popup
 * reports its choice through onSelected, which drives a reload with the chosen vehicle codes and
 * type ids.
 */
package com.ixvovo.magicyo.module.dynamic.fragment;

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

import com.http.okhttp.TaskListenerAdapter;
import com.http.okhttp.HttpTask;
import com.lib.util.DensityUtil;
import com.lib.util.NetUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseFragment;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.databinding.FragmentDynamicBinding;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.DynamicType;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.common.listener.ActionListener;
import com.ixvovo.magicyo.module.common.dialog.MapNavDialog;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.dynamic.adapter.DynamicAdapter;
import com.ixvovo.magicyo.module.dynamic.dialog.MoreSetDialog;
import com.ixvovo.magicyo.module.dynamic.filter.DynamicFilterPopup;
import com.ixvovo.magicyo.module.dynamic.holder.BaseDynamicHolder;
import com.ixvovo.magicyo.module.dynamic.holder.TipHolder;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicFragment extends BaseFragment<FragmentDynamicBinding> implements RefreshLoadMoreLayout.Listener, TitleBar.Listener, EventBus.EventListener, CarTaskListener.DynamicListener, ActionListener, MoreSetDialog.MoreSetListener, BaseDynamicHolder.ItemClickListener, TipHolder.TipListener, DynamicFilterPopup.FilterCallback {

    /**
     * Next page to request; loadDynamics(true) resets it to 1, and it is incremented only after a
     * full page of 10 arrives.
     */
    private int pageNumber;
    private DynamicAdapter dynamicAdapter;
    private CarTaskListener carPicker;
    private DynamicRequestCallback requestCallback;
    private MoreSetDialog actionPopup;
    private MapNavDialog mapPopup;
    private DynamicFilterPopup filterPopup;
    /**
     * Null until a getDynamicType success; both loadDynamics and showFilterPopup stay inert until
     * it is set.
     */
    private DynamicType.ResponseList typeResponse;
    /**
     * Joined with "#" by buildVehicleCodes; when null or empty, the cached vehicle code is sent
     * instead.
     */
    private List<Car> selectedCars;
    private List<DynamicType.TypeList> selectedTypes;
    private Handler handler = new Handler();

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        binding.titleBar.setListener(this);

        // Refresh calls onRefresh and load-more calls onLoadMore; each request ends with
        // stopRefresh or stopLoadMore in the callback.
        binding.refreshLoadMoreLayout.setup(new RefreshLoadMoreLayout.Builder(this).canRefresh(true).canLoadMore(true));

        dynamicAdapter = new DynamicAdapter(getActivity(), null, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new DynamicItemDecoration());
        binding.recyclerView.setAdapter(dynamicAdapter);

        carPicker = new CarTaskListener(this);

        requestCallback = new DynamicRequestCallback(this);

        // Resets the popup's static memory so its first opening checks the cached vehicle and all
        // types, matching the selection seeded just below.
        DynamicFilterPopup.resetLastSelection();

        // Seeded with a bare Car carrying only the cached code, so the first load filters by the
        // current vehicle.
        selectedCars = new ArrayList<>();
        String vehicleCode = VehicleCodeCache.getInstance().getVehicleCode();
        if (!TextUtils.isEmpty(vehicleCode)) {
            Car car = new Car();
            car.setVehicleCode(vehicleCode);
            selectedCars.add(car);
        }

        // Registered before the auto refresh starts, and removed again in onDestroyView.
        EventBus.getInstance().addListener(this);

        binding.refreshLoadMoreLayout.startAutoRefresh();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dialogs are closed and the listener removed before the view goes away, so no popup or
        // bus event touches a destroyed binding.
        dismissFilterPopup();
        dismissActionMenu();
        dismissMapPopup();
        EventBus.getInstance().removeListener(this);

        super.onDestroyView();
    }

    @Override
    public void onEvent(String event, Object sender, Object result) {
        // Only events sent with TipHolder's class name as the sender are handled. A Long id of -1
        // just hides the progress. Any other Long id removes that entry with a 500 ms animation
        // and reloads after 1000 ms (delay times 2). A result that is not a Long reloads right
        // away.
        if (event.equals("readDynamicInfo") && sender != null && sender instanceof String && ((String) sender).equals(TipHolder.class.getName())) {
            int delay = 0;
            if (result != null && result instanceof Long) {
                long id = (Long) result;
                if (id == -1) {
                    binding.progressLayout.setVisibility(View.GONE);
                    return;
                }
                // The animator is enabled just for this removal, because the list normally runs
                // without one.
                android.support.v7.widget.DefaultItemAnimator itemAnimator = new android.support.v7.widget.DefaultItemAnimator();
                itemAnimator.setRemoveDuration(500);
                binding.recyclerView.setItemAnimator(itemAnimator);

                dynamicAdapter.removeById(id);
                delay = 500;
            }
            final int delay2 = delay;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The animator is turned off again before the reload, so the refreshed page is
                    // not animated.
                    binding.recyclerView.setItemAnimator(null);

                    DynamicFragment.this.loadDynamics(true);

                }
            }, delay2 * 2);

            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    // 动态列表相关。

    @Override
    public void onDynamicInfo(Dynamic.Response response) {
        // On data, the empty placeholder is removed and a single tip header (type 5) is kept:
        // findTypePosition returns -1 only when none is present, so repeated responses do not add
        // more headers.
        if (response.size() > 0) {
            dynamicAdapter.removeEmpty();

            int tipEventIndex = dynamicAdapter.findTypePosition(5);

            if (tipEventIndex == -1) {
                // 没有找到提示事件，则添加一个。
                dynamicAdapter.addHeader(new Event(5));
            }

            // 加入动态项。
            dynamicAdapter.addItems(response.getData());
        } else { // 如果没有数据
            dynamicAdapter.setEmpty(new EmptyItem(0, 1, -1));
        }
    }

    @Override
    public void onDynamicFailed(int errno, String errmsg) {
        // A failure clears every item before showing the empty placeholder.
        dynamicAdapter.clear();
        dynamicAdapter.setEmpty(new EmptyItem(0, 1, -1));
    }

    @Override
    public void onConfirm(Dynamic dynamic) {
        if (dynamic != null) {
            binding.progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismiss2(Dynamic dynamic) {
        // Opens the map dialog at the entry's end coordinates.
        showLocation(dynamic.getEndLatitude(), dynamic.getEndLongitude());
    }

    @Override
    public void onCancel() {
        binding.progressLayout.setVisible(false);
    }

    @Override
    public void onConfirm() {
        binding.progressLayout.setVisible(true);
    }

    // 动态类型相关。

    protected void dismissFilterPopup() {
        if (filterPopup != null) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    /**
     * The popup's lists replace the current ones. A reload runs only if at least one of them has
     * entries; when both are empty only a log line is written and the shown list stays as it was.
     */
    @Override
    public void onSelected(List<Car> cars, List<DynamicType.TypeList> types) {
        selectedCars = cars;
        selectedTypes = types;
        if ((selectedCars != null && !selectedCars.isEmpty())
                || (selectedTypes != null && !selectedTypes.isEmpty())) {
            // 加载动态列表
            loadDynamics(true);
        } else {
            Logger.debug("没有选择任何车辆和类型");
        }
    }

    @Override
    public void onItemClick(Object object) {
        if (object instanceof Dynamic) {
            showActionMenu((Dynamic) object);
        }
    }

    /**
     * The dialog is reused across taps; only its payload changes, and show is skipped while it is
     * already visible.
     */
    private void showActionMenu(Object item) {
        if (actionPopup == null) {
            actionPopup = new MoreSetDialog(getActivity(), this);
        }
        actionPopup.setPayload(item);
        if (!actionPopup.isShowing()) {
            actionPopup.show();
        }
    }

    private void dismissActionMenu() {
        if (actionPopup != null) {
            actionPopup.dismiss();
            actionPopup = null;
        }
    }

    @Override
    public void onSharePrimary(Object item) {
        if (item != null && item instanceof Dynamic) {
            Dynamic dynamic = (Dynamic) item;
            // The success and error toasts are posted through handler, so they run on the thread
            // that created it rather than on the thread that calls the listener.
            Platform plat = ShareSDK.getPlatform(Facebook.NAME);
            Facebook.ShareParams sp = new Facebook.ShareParams();
            sp.setShareType(4);
            sp.setText(Dynamic.ShareHelper.getShareText(dynamic));
            String url = Dynamic.ShareHelper.getMapUrl(dynamic);
            sp.setUrl(url);
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Logger.info("facebook");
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

                }
            });
            // 执行图文分享
            plat.share(sp);
        }
    }

    @Override
    public void onShareSecondary(Object item) {
        if (item != null && item instanceof Dynamic) {
            Dynamic dynamic = (Dynamic) item;
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            // The image is decoded from the launcher icon on each share.
            sp.setShareType(4);
            sp.setTitle(Dynamic.ShareHelper.getShareTitle(dynamic));
            sp.setText(Dynamic.ShareHelper.getShareText(dynamic));
            // 使用默认图标
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            sp.setUrl(Dynamic.ShareHelper.getMapUrl(dynamic));
            plat.setPlatformActionListener(new PlatformActionListener() {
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

                }
            });
            // 执行图文分享
            plat.share(sp);
        }
    }

    @Override
    public void onShareTertiary(Object item) {
        shareViaIntent(item);
    }

    @Override
    public void onShare(Object item) {

    }

    @Override
    public void onReport(Object item) {
        if (item != null && item instanceof Dynamic) {
            Dynamic dynamic = (Dynamic) item;
            ApiRegistry.getInstance().getDeviceApi().removeDevice(dynamic.getId(), null);
        }
    }

    /**
     * Looks for an installed app whose package starts with com.twitter.android among the handlers
     * of a plain-text ACTION_SEND. If one is found, the intent is pinned to that activity and
     * started; otherwise the text is shared through the SDK's Twitter platform.
     */
    private void shareViaIntent(Object item) {
        if (item != null && item instanceof Dynamic) {
            String shareText = Dynamic.ShareHelper.getShareText((Dynamic) item);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            i.setType("text/plain");

            // 判断是否存在twitter
            boolean hasTwitter = false;
            final List<ResolveInfo> activities = getActivity().getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            for (final ResolveInfo app : activities) {
                if (app.activityInfo.packageName.startsWith("com.twitter.android")) {
                    i.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                    hasTwitter = true;
                    break;
                }
            }
            if (hasTwitter) {
                startActivity(i);
            } else {
                shareToTwitter(item);
            }
        }
    }

    public void shareToTwitter(Object item) {
        if (item != null && item instanceof Dynamic) {
            Dynamic dynamic = (Dynamic) item;
            Platform plat = ShareSDK.getPlatform(Twitter.NAME);
            Twitter.ShareParams sp = new Twitter.ShareParams();
            sp.setText(Dynamic.ShareHelper.getShareText(dynamic));
            plat.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                    Logger.info("tw");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.share_success));
                        }
                    });
                }

                @Override
                public void onError(Platform arg0, int arg1, Throwable arg2) {
                    Logger.info("tw：%s", arg2 == null ? "" : arg2.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showFailedToast(ResourceUtil.getString2(R.string.share_failed));
                        }
                    });
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                }

            });
            // 执行图文分享
            plat.share(sp);
        }
    }

    // 实现标题相关。

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onTitleClick() {
    }

    // 实现RefreshLoadMoreLayout.Listener。

    @Override
    public void onRefresh() {
        // Without types, a refresh first fetches them, and the callback then loads page 1; once
        // types exist, a refresh reloads page 1 directly.
        if (typeResponse == null) {
            ApiRegistry.getInstance().getFenceApi().countFences(requestCallback);
        } else {
            loadDynamics(true);
        }
    }

    @Override
    public void onLoadMore() {
        loadDynamics(false);
    }

    // 实现事件监听和响应相关。

    @Override
    public void onRightClick() {
        // The filter is not opened offline; a network error toast is shown instead.
        if (!NetUtil.isNetworkAvailable(getActivity())) { // 无网
            ToastUtil.showToast(R.string.net_error);
            return;
        }
        showFilterPopup();
    }

    private void showLocation(double latitude, double longitude) {
        if (mapPopup == null) {
            mapPopup = new MapNavDialog(getActivity(), null);
        }
        mapPopup.setLatitude(latitude);
        mapPopup.setLongitude(longitude);
        if (!mapPopup.isShowing()) {
            mapPopup.show();
        }
    }

    /**
     * Requests up to 10 entries per page. Load-more reuses the current pageNumber, which the
     * success callback has already advanced after a full page.
     */
    private void loadDynamics(boolean fromStart) {
        if (typeResponse == null) {
            return;
        }
        if (fromStart) {
            pageNumber = 1;
        }
        ApiRegistry.getInstance().getFenceApi().queryFencesByArea(buildTypeIds(), buildVehicleCodes(), pageNumber, 10, requestCallback);
    }

    /**
     * For example, cars with codes "A" and "B" give "A#B"; the separator goes between codes only,
     * never after the last one.
     */
    private String buildVehicleCodes() {
        if (selectedCars != null && !selectedCars.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedCars.size(); i++) {
                Car car = selectedCars.get(i);
                builder.append(car.getVehicleCode());
                if (i != selectedCars.size() - 1) {
                    builder.append("#");
                }
            }
            return builder.toString();
        } else {
            return VehicleCodeCache.getInstance().getVehicleCode();
        }
    }

    /**
     * For example, types with ids 3 and 7 give "3#7". With no types chosen, the parameter supplied
     * by typeResponse is used instead.
     */
    private String buildTypeIds() {
        if (selectedTypes != null && !selectedTypes.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedTypes.size(); i++) {
                DynamicType.TypeList type = selectedTypes.get(i);
                builder.append(type.getTypeId());
                if (i != selectedTypes.size() - 1) {
                    builder.append("#");
                }
            }
            return builder.toString();
        } else {
            return typeResponse.getDynamicTypeParam();
        }
    }

    private void dismissMapPopup() {
        if (mapPopup != null) {
            mapPopup.dismiss();
            mapPopup = null;
        }
    }

    private void showFilterPopup() {
        // Needs a type response with at least one entry, or the popup would have nothing to list.
        if (null == typeResponse || typeResponse.size() <= 0)
            return;

        // dismissFilterPopup clears the field, so a new popup is built on every opening and its
        // items are loaded from the current typeResponse.
        dismissFilterPopup();
        if (filterPopup == null) {
            filterPopup = new DynamicFilterPopup(getActivity(), typeResponse, this);
        }
        if (!filterPopup.isShowing()) {
            filterPopup.showAsDropDown(binding.titleBar);
        }
    }

    /**
     * Holds the fragment weakly and drops any result once the fragment is gone or its activity is
     * finishing, so a late response cannot reach a dead view.
     */
    private static class DynamicRequestCallback extends TaskListenerAdapter {

        private WeakReference<DynamicFragment> fragmentRef;

        public DynamicRequestCallback(DynamicFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFailure(HttpTask httpTask, int errno, String errmsg) {
            super.onFailure(httpTask, errno, errmsg);

            DynamicFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing())
                return;

            String method = httpTask.getMethodName();
            // A failed type request leaves nothing to page through, so the list is emptied and the
            // refresh spinner stopped.
            if (method.equals("getDynamicType")) {
                fragment.dynamicAdapter.clear();
                fragment.dynamicAdapter.setEmpty(new EmptyItem(0, 1, -1));
                fragment.binding.refreshLoadMoreLayout.stopRefresh();
            } else if (method.equals("getDynamicInfo")) {
                // The task's extra int is read as the page number. A failed later page keeps the
                // loaded items and stops load-more with false; a failed first page empties the
                // list.
                if (httpTask.getExtraInt() > 1) {
                    fragment.binding.refreshLoadMoreLayout.stopLoadMore(false);
                } else {
                    fragment.dynamicAdapter.clear();
                    fragment.dynamicAdapter.setEmpty(new EmptyItem(0, 1, -1));
                    fragment.binding.refreshLoadMoreLayout.stopRefresh();
                }
            }
        }

        @Override
        public void onSuccess(HttpTask httpTask, Object result) {
            DynamicFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing())
                return;

            String method = httpTask.getMethodName();
            if (method.equals("getDynamicType")) {
                fragment.typeResponse = (DynamicType.ResponseList) result;
                fragment.loadDynamics(true);
            } else if (method.equals("getDynamicInfo")) {
                Dynamic.Response listResponse = (Dynamic.Response) result;
                int page = httpTask.getExtraInt();
                int size = listResponse.size();
                // A short page marks the end. For example, page 1 with 10 items clears the old
                // items, appends, and moves pageNumber from 1 to 2; page 2 with 4 items calls
                // stopLoadMore(true) and leaves pageNumber at 2.
                boolean isLastPage = size < 10;
                if (page > 1) {
                    fragment.binding.refreshLoadMoreLayout.stopLoadMore(isLastPage);
                } else {
                    fragment.binding.refreshLoadMoreLayout.stopRefresh();
                }
                // Only the first page replaces the shown items; later pages append.
                if (page == 1) {
                    fragment.dynamicAdapter.clearChildren();
                }
                fragment.dynamicAdapter.addItems(listResponse.getData());
                if (!isLastPage) {
                    fragment.pageNumber++;
                }
                // The empty placeholder is set or removed only on page 1, so an empty later page
                // never hides items already shown.
                if (page == 1) {
                    if (size <= 0) {
                        fragment.dynamicAdapter.setEmpty(new EmptyItem(0, 1, -1));
                    } else {
                        fragment.dynamicAdapter.removeEmpty();
                    }
                }
            }
        }
    }

    /**
     * Adds the same 10 dp top gap above every row.
     */
    public static class DynamicItemDecoration extends RecyclerView.ItemDecoration {

        private int topMargin = DensityUtil.dp2px(MApplication.getInstance(), 10);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topMargin;
        }
    }
}
