/*
 * Lists the user's cars in a RecyclerView, with a gap above the first row and thin lines between
 * rows. Every onResume calls clearFences on the fence API with a single reused CarDynamicCallback.
 * That callback fills the CarListAdapter only for a task whose method name is getUserCarDynamic:
 * it replaces the rows when the response has items and shows an empty placeholder otherwise. The
 * activity exposes its list through RecyclerViewProvider for the callback's base class.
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
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.NotificationSetBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.common.activity.BaseTitleActivity;
import com.ixvovo.magicyo.module.more.adapter.CarListAdapter;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

public class NotificationSetActivity extends BaseTitleActivity<NotificationSetBinding> implements BaseHttpCallback.RecyclerViewProvider {
    private CarListAdapter adapter;
    private CarDynamicCallback carDynamicCallback;

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_set;
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CarListAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, rows are swapped in without change animations when setItems
        // replaces the data.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new DividerDecoration());
        binding.recyclerView.setAdapter(adapter);
        // One instance serves every onResume request.
        carDynamicCallback = new CarDynamicCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request in onResume rather than onCreate repeats it each time the screen
        // returns to the foreground.
        ApiRegistry.getInstance().getFenceApi().clearFences(carDynamicCallback);
    }

    /**
     * Draws a 1-pixel line along the top edge of each visible child except the first, and adds a
     * top margin above adapter position 0.
     */
    private static class DividerDecoration extends RecyclerView.ItemDecoration {
        private int topMargin;
        private int leftInset;
        private Paint dividerPaint = new Paint();

        public DividerDecoration() {
            // 10dp converted to pixels for the first row's gap; the line's left extension comes
            // from the dp_12 dimension.
            topMargin = DensityUtil.dp2px(MApplication.getContext(), 10f);
            leftInset = ResourceUtil.getDimension2(R.dimen.dp_12);
            dividerPaint.setAntiAlias(true);
            dividerPaint.setColor(ResourceUtil.getColor2(R.color.line));
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int count = parent.getChildCount();
            // Starting at index 1 skips the first visible child. The index is by child, not
            // adapter position, so after scrolling the topmost visible row also gets no line.
            for (int i = 1; i < count; i++) {
                View view = parent.getChildAt(i);
                // The rect runs from leftInset left of the child's left edge to its right edge,
                // one pixel tall at its top. With a child at left 0, it begins at minus leftInset.
                c.drawRect(view.getLeft() - leftInset, view.getTop(), view.getRight(), view.getTop() + 1, dividerPaint);
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // -1 is RecyclerView.NO_POSITION, so a view without an adapter position gets no
            // offset.
            if (position != -1) {
                if (position == 0) {
                    outRect.top = topMargin;
                }
            }
        }
    }

    private static class CarDynamicCallback extends UserInfoPresenter {

        public CarDynamicCallback(Object target) {
            super(target);
        }

        /**
         * 成功返回数据
         */
        @Override
        public void handleSuccess(HttpTask task, Object object) {
            super.handleSuccess(task, object);
            Object target = getView();
            LoadingEmptyAdapter adapter = getBaseAdapter();
            // Responses are matched by method name, so other results delivered to this callback
            // leave the list alone. A missing target or adapter also skips the update.
            if (target != null && adapter != null && task.getMethodName().equals("getUserCarDynamic")) {
                Car.ResponseList applications = (Car.ResponseList) object;
                // A non-empty response clears the old children before setting the new rows; an
                // empty one switches to EmptyItem(0, 5, -1).
                if (applications.size() > 0) {
                    adapter.clearChildren();
                    adapter.setItems(applications.getData());
                } else {
                    adapter.setEmpty(new EmptyItem(0, 5, -1));
                }
            }
        }

    }
}
