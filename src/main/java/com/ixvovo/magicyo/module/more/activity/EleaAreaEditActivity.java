/*
 * Shows the user's fences in an editable list. onCreate sets up the RecyclerView with a
 * FenceAdapter that gives each Fence view type 8, and DividerDecoration draws a line under each
 * row of that type and pads the top of the first row. The list is loaded once through getFenceList
 * and is then kept in step by the "delFence" event, which removes one fence by id. The activity
 * joins EventBus in onCreate and leaves it in onDestroy.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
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
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.databinding.EleaAreaEditBinding;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.module.more.adapter.DeviceListAdapter;

import java.lang.ref.WeakReference;

public class EleaAreaEditActivity extends BaseActivity<EleaAreaEditBinding> implements TitleBar.Listener, EventBus.EventListener {

    private DeviceListAdapter fenceAdapter;

    /**
     * Holds the activity weakly, so a late response neither keeps it alive nor touches it once it
     * is finishing. Only the getFenceList result is used.
     */
    private static class FenceListCallback extends TaskListenerAdapter {

        private WeakReference<EleaAreaEditActivity> activityRef;

        public FenceListCallback(EleaAreaEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleSuccess(HttpTask task, Object response) {
            EleaAreaEditActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                String apiName = task.getMethodName();
                if (apiName.equals("getFenceList")) {
                    Fence.ResponseList responseList = (Fence.ResponseList) response;
                    activity.fenceAdapter.setItems(responseList.getData());
                }
            }
        }
    }

    private static class FenceAdapter extends DeviceListAdapter {

        public FenceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getViewType(Object item) {
            // fences use view type 8 in edit mode
            if (item instanceof Fence) {
                return 8;
            } else {
                return super.getViewType(item);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eleaarea_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        fenceAdapter = new FenceAdapter(this);

        // Without an item animator, rows removed by "delFence" disappear at once.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new DividerDecoration());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(fenceAdapter);
        EventBus.getInstance().addListener(this);
        ApiRegistry.getInstance().getFenceApi().getFenceList(new FenceListCallback(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(String name, Object value, Object options) {
        if (name.equals("delFence")) {
            // The event value must be the fence id as a boxed Long; any other type throws
            // ClassCastException here.
            long fenceId = (long) value;
            fenceAdapter.removeFence(fenceId);
        }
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

    private static class DividerDecoration extends RecyclerView.ItemDecoration {

        /**
         * Space above the first row, converted from 10dp to pixels.
         */
        private int topOffset = DensityUtil.dp2px(MApplication.getContext(), 10);
        private int leftInset = ResourceUtil.getDimension2(R.dimen.dp_12);
        private Paint dividerPaint;

        public DividerDecoration() {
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
                    if (8 == itemType) {
                        canvas.drawRect(leftInset, view.getBottom() - 1, view.getRight(), view.getBottom(), dividerPaint);
                    }
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, recyclerView, state);
            // Only adapter position 0 gets the top space, whatever its view type.
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                if (position == 0) {
                    outRect.top = topOffset;
                }
            }
        }
    }
}
