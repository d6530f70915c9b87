/*
 * Multi-select car picker. The list has an Event(5) header followed by DeviceListAdapter rows. An
 * ObservableInt on the adapter holds the select-all state: 1 when the number of selected cars
 * equals countCarsWithDevice, 0 otherwise. A previous selection arrives as the selectedCars extra,
 * a JSON list of strings, and restoreSelection reapplies it after CarListCallback.showVehicleList
 * loads the cars. Leaving by either back path returns the selected vehicle codes and nicknames as
 * "#"-terminated strings with RESULT_OK.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SelectCarActivityBinding;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.more.adapter.DeviceListAdapter;
import com.ixvovo.magicyo.module.more.holder.SelectCarAllHolder;
import com.ixvovo.magicyo.module.more.holder.SelectCarHolder;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends BaseActivity<SelectCarActivityBinding> implements BaseHttpCallback.RecyclerViewProvider, TitleBar.Listener, SelectCarAllHolder.SelectCarAllListener, SelectCarHolder.SelectCarListener {
    private DeviceListAdapter  adapter;
    private CarListCallback carListCallback;
    /**
     * Injected from the extras; null or empty means nothing is preselected.
     */
    String selectedCars;

    private void restoreSelection() {
        if (!TextUtils.isEmpty(selectedCars)) {
            // Gson decodes a JSON array such as ["A1","B2"] into strings for selectCars. The
            // adapter must already hold its rows, which is why showVehicleList calls this after
            // setItems.
            List<String> cars = new Gson().fromJson(selectedCars, new TypeToken<List<String>>(){}.getType());
            adapter.selectCars(cars);
            // Sets the header value to 1 when the restored count equals the number of cars with a
            // device; otherwise the value is left unchanged.
            if (cars.size() == adapter.countCarsWithDevice()) { // 全选
                adapter.getCallback().setValue(1);
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onLeftClick() {
        // Goes through onBackPressed so the title-bar button also sets the result intent.
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car;
    }

    @Override
    public void onAllSelected() {
        // Header callback: marks every car as selected in the adapter.
        adapter.selectAllCars();
    }

    @Override
    public void onAllDeselected() {
        // Header callback for clearing select-all; delegated to markAllCars.
        adapter.markAllCars();
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // Each selected car appends its code and its nick, each followed by "#". Cars A1 and B2
        // give "A1#B2#"; no selection gives an empty string for both extras. The result is set
        // even if nothing changed.
        Intent intent = new Intent();
        StringBuilder carsBuilder = new StringBuilder();
        StringBuilder carNamesBuilder = new StringBuilder();
        for (Car car: adapter.getSelectedCars()) {
            carsBuilder.append(car.getVehicleCode() + "#");
            carNamesBuilder.append(car.getVehicleNick() + "#");
        }
        intent.putExtra("cars", carsBuilder.toString());
        intent.putExtra("carNames", carNamesBuilder.toString());
        setResult(RESULT_OK, intent);
        // setResult must come before super.onBackPressed, which finishes the activity.
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectSelectCar().injectAll(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter(this);
        // The ObservableInt must exist before restoreSelection or onSelectionToggled calls
        // getCallback.
        adapter.setCallback(new ObservableInt());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new CarListDividerDecoration());
        // The header sits at adapter position 0, which CarListDividerDecoration gives a margin
        // above and below.
        adapter.addHeader(new Event(5));

        // unregister is called on the new callback straight after construction, and no list
        // request is sent from this activity.
        carListCallback = new CarListCallback(this);
        carListCallback.unregister();
    }

    @Override
    public void onSelectionToggled() {
        // For example, 3 selected out of 3 cars with a device sets 1, and 2 out of 3 sets 0.
        if (adapter.getSelectedCars().size() == adapter.countCarsWithDevice()) { // 全选
            adapter.getCallback().setValue(1);
        } else {
            adapter.getCallback().setValue(0);
        }
    }

    public static class CarListCallback extends UserInfoPresenter {
        public CarListCallback(Object target) {
            super(target);
        }

        @Override
        protected void showVehicleList(Car.ResponseList responseList) {
            LoadingEmptyAdapter adapter = getBaseAdapter();
            // Any other count clears the children and shows EmptyItem(0, 2, -1).
            if (responseList.size() > 0) {
                List<Object> data = new ArrayList<>();
                data.addAll(responseList.getData());
                adapter.setItems(data);
                // Covers a response with a positive size but an empty data list: the rows are
                // cleared and the same placeholder is shown.
                if (data.size() <= 0) {
                    adapter.clearChildren();
                    adapter.setEmpty(new EmptyItem(0, 2, -1));
                }
                Object object = getView();
                // Selection is restored only when the view is still a SelectCarActivity.
                if (object != null && object instanceof SelectCarActivity) {
                    ((SelectCarActivity) object).restoreSelection();
                }
            } else {
                adapter.clearChildren();
                adapter.setEmpty(new EmptyItem(0, 2, -1));
            }
        }
    }

    /**
     * Draws a 1-pixel line along the bottom of each visible child except the last, and gives
     * adapter position 0 an equal 10dp margin above and below.
     */
    private static class CarListDividerDecoration extends RecyclerView.ItemDecoration {
        private int topMargin;
        private int leftInset;
        private Paint dividerPaint = new Paint();

        public CarListDividerDecoration() {
            dividerPaint.setAntiAlias(true);
            dividerPaint.setColor(ResourceUtil.getColor2(R.color.line));
            topMargin = DensityUtil.dp2px(MApplication.getContext(), 10f);
            leftInset = DensityUtil.dp2px(MApplication.getContext(), 12);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                if (i != count - 1) {
                    // The line starts at the absolute x of leftInset (12dp) rather than relative
                    // to the child, and covers the child's last pixel row.
                    c.drawRect(leftInset, view.getBottom() - 1, view.getRight(), view.getBottom(), dividerPaint);
                }
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position != -1) {
                // Only the header at position 0 receives the margins; every other row keeps the
                // default offsets.
                if (position == 0) {
                    outRect.top = topMargin;
                    outRect.bottom = topMargin;
                }
            }
        }
    }
}
