/*
 * Lists the user's fences under two header items, with a right title-bar button that opens the
 * add-area screen. Fences come from getFenceList, first in onCreate and again on each "addFence"
 * or "updateFence" event, while "delFence" removes a single row by id. When the list ends up empty
 * or the request fails, updateEmptyState hides the add button and shows an empty item chosen by
 * the car state. logTag, the add-area check, blocks adding once five fences are listed.
 * AreaDividerDecoration draws dividers under type 4 rows and adds space above type 2 rows.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.http.okhttp.HttpTask;
import com.http.okhttp.TaskListenerAdapter;
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.databinding.ActivityElecAreaBinding;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.more.adapter.DeviceListAdapter;
import com.ixvovo.magicyo.module.more.holder.AddElecAreaHolder;
import com.ixvovo.magicyo.remote.FenceApi;

import java.lang.ref.WeakReference;

public class ElecAreaActivity extends BaseActivity<ActivityElecAreaBinding> implements TitleBar.Listener, EventBus.EventListener, AddElecAreaHolder.AddAreaCallback {

    /**
     * Resolved in the constructor, so onCreate and the event handler can both use it.
     */
    private FenceApi fenceRepository;
    private DeviceListAdapter fenceAdapter;

    public ElecAreaActivity() {
        fenceRepository = ApiRegistry.getInstance().getFenceApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elec_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        fenceAdapter = new DeviceListAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new AreaDividerDecoration());
        binding.recyclerView.setAdapter(fenceAdapter);
        // The headers Event(2) and Event(3) are added only here. A successful load calls
        // clearChildren and setItems instead of rebuilding the adapter.
        fenceAdapter.addHeader(new Event(2));
        fenceAdapter.addHeader(new Event(3));
        EventBus.getInstance().addListener(this);
        fenceRepository.getFenceList(new AreaTaskCallback(this));
    }

    /**
     * Hides the add button, then picks the empty item. Car state 0 clears the adapter and uses
     * kind 7 with -1 as the last value. Any other state keeps the adapter and passes kind 4 with
     * the screen height less 160dp; for example, 1920 - 480 = 1440px at a density of 3.
     */
    private void updateEmptyState() {
        binding.titleBar.setRightVisible(false);
        int carState = CountrySettings.getInstance().getCarState();
        if (carState == 0) {
            fenceAdapter.clear();
        }
        EmptyItem item = new EmptyItem(0, carState == 0 ? 7 : 4, carState == 0 ? -1 : DensityUtil.getScreenSize(this).y - DensityUtil.dp2px(this, 160));
        fenceAdapter.setEmpty(item);
    }

    // at most five areas may be added
    @Override
    public boolean logTag() {
        boolean yes = true;
        if (fenceAdapter != null) {
            // The count is the fence rows the adapter currently holds. If the adapter does not exist
            // yet, adding is allowed.
            int itemCount = fenceAdapter.getChildCount();
            // With five fences this shows the limit toast and returns false; with four it returns
            // true.
            if (itemCount >= 5) {
                yes = false;
                ToastUtil.showToast(ResourceUtil.getString2(R.string.elec_limit));
            }
        }
        return yes;
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(String name, Object value, Object options) {
        if (name.equals("delFence")) {
            // The value must be a boxed Long fence id. If removing it leaves no fence rows, the
            // screen switches to the empty state.
            long fenceId = (long) value;
            fenceAdapter.removeFence(fenceId);
            int count = fenceAdapter.getChildCount();
            if (count <= 0) {
                updateEmptyState();
            }
        } else if (name.equals("addFence") || name.equals("updateFence")) {
            // Reloads the whole list from the server; the event's value is not used for these two
            // names.
            fenceRepository.getFenceList(new AreaTaskCallback(this));
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Router.elecAreaAdd().from(this).start();
    }

    @Override
    public void onTitleClick() {

    }

    private static class AreaTaskCallback extends TaskListenerAdapter {
        private WeakReference<ElecAreaActivity> activityRef;

        public AreaTaskCallback(ElecAreaActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleStart(HttpTask task) {

        }

        @Override
        public void handleFailure(HttpTask task, int code, String msg) {
            // A failed load shows the empty state, the same as an empty list.
            ElecAreaActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.updateEmptyState();
            }
        }

        @Override
        public void handleSuccess(HttpTask task, Object response) {
            ElecAreaActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                String apiName = task.getMethodName();
                if (apiName.equals("getFenceList")) {
                    // Old fence rows are cleared and removeLoad is called before the new data is
                    // set, so a reload replaces the rows instead of appending to them.
                    activity.fenceAdapter.clearChildren();
                    activity.fenceAdapter.removeLoad();
                    Fence.ResponseList responseList = (Fence.ResponseList) response;
                    activity.fenceAdapter.setItems(responseList.getData());
                    // An empty response shows the empty state. Otherwise the add button is shown
                    // again, because an earlier updateEmptyState may have hidden it.
                    if (responseList.size() <= 0) {
                        activity.updateEmptyState();
                    } else {
                        activity.binding.titleBar.setRightVisible(true);
                    }
                }
            }
        }
    }

    private static class AreaDividerDecoration extends RecyclerView.ItemDecoration {
        private int topOffset = DensityUtil.dp2px(MApplication.getContext(), 10);
        private int leftInset = ResourceUtil.getDimension2(R.dimen.dp_12);
        private Paint dividerPaint;

        public AreaDividerDecoration() {
            dividerPaint = new Paint();
            dividerPaint.setAntiAlias(true);
            dividerPaint.setColor(ResourceUtil.getColor2(R.color.line));
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
            super.onDraw(canvas, recyclerView, state);

            int itemCount = recyclerView.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View view = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    int itemType = recyclerView.getAdapter().getItemViewType(position);
                    // Only type 4 rows get the 1px bottom line, inset from the left.
                    switch (itemType) {
                        case 4:
                            canvas.drawRect(leftInset, view.getBottom() - 1, view.getRight(), view.getBottom(), dividerPaint);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, recyclerView, state);
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int itemType = adapter.getItemViewType(position);
                // Rows of view type 2 get the 10dp space above them; other types get no offset.
                switch (itemType) {
                    case 2:
                        outRect.top = topOffset;
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
