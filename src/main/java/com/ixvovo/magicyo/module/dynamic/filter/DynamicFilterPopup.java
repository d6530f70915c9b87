/*
 * Builds a drop-down filter that lists the user's cars and the dynamic types in a three-column
 * grid, with a confirm footer at the bottom. The constructor fills the adapter from the given type
 * response and starts a request whose callback later adds the car entries under group 0. Each chip
 * toggle reports back through onFilterChanged, which updates the two selection lists and, after a
 * short delay, enables the footer only when at least one car and at least one type are picked.
 * Confirming passes both lists to the FilterCallback and keeps them in static fields, which the
 * static isLastSelected queries read until resetLastSelection seeds them again.
 */
package com.ixvovo.magicyo.module.dynamic.filter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.http.okhttp.HttpTask;
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BasePopupWindow;
import com.jaltato.core.message.Event;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.PopDynamicFilterBinding;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.DynamicType;
import com.ixvovo.magicyo.module.common.http.WeakTaskCallback;
import com.ixvovo.magicyo.module.dynamic.adapter.DynamicAdapter;
import com.ixvovo.magicyo.module.dynamic.holder.ButtonHolder;
import com.ixvovo.magicyo.module.dynamic.holder.FilterTypeHolder;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;

import java.util.ArrayList;
import java.util.List;

public class DynamicFilterPopup extends BasePopupWindow<PopDynamicFilterBinding> implements ButtonHolder.ActionListener, FilterTypeHolder.FilterListener {

    // 最后选中的车辆
    private static List<Car> lastSelectedCars;

    // 最后选中的类型
    private static List<DynamicType.TypeList> lastSelectedTypes;

    private DynamicAdapter adapter;

    private FilterCallback listener;

    private DynamicType.ResponseList responseList;

    /**
     * Grows and shrinks as chips are toggled; on confirm this same list object is handed to the
     * callback and kept in lastSelectedCars.
     */
    private List<Car> selectedCars = new ArrayList<>();

    private List<DynamicType.TypeList> selectedTypes = new ArrayList<>();

    private Handler handler = new Handler();

    public DynamicFilterPopup(Context context, DynamicType.ResponseList responseList, FilterCallback listener) {
        super(context, R.layout.pop_dynamic_filter);

        this.responseList = responseList;
        this.listener = listener;
        loadItems();
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();

        adapter = new DynamicAdapter(context, this);
        // Group headers (type 8) and the footer (type 9) take all three spans, so they sit on rows
        // of their own; every other item takes one span, giving three chips per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int vType = adapter.getItemViewType(position);
                return vType == 8 || vType == 9 ? 3 : 1;
            }
        });
        binding.rcv.setLayoutManager(layoutManager);
        // Item animations are off, so footer updates and late-arriving car chips are applied
        // without animation.
        binding.rcv.setItemAnimator(null);
        binding.rcv.addItemDecoration(new FilterItemDecoration());
        binding.rcv.setAdapter(adapter);
        binding.vCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击阴影，关闭弹框
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onFilterChanged(boolean isSelected, Object object) {
        // Both branches schedule the same refresh; the 500 ms delay lets the tapped holder finish
        // its own update before the footer is replaced.
        if (isSelected) {
            if (object instanceof Car) {
                selectedCars.add((Car) object);
            } else if (object instanceof DynamicType.TypeList) {
                selectedTypes.add((DynamicType.TypeList) object);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateConfirmState();
                }
            }, 500);
        } else {
            if (object instanceof Car) {
                selectedCars.remove((Car) object);
            } else if (object instanceof DynamicType.TypeList) {
                selectedTypes.remove((DynamicType.TypeList) object);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateConfirmState();
                }
            }, 500);
        }
    }

    // ButtonHolder.ActionListener.

    @Override
    public void onSecondaryAction() {
        dismiss();
    }

    @Override
    public void onPrimaryAction() {
        // The popup is dismissed first, and the selection is remembered only when a callback
        // exists to receive it.
        dismiss();
        if (listener != null) {
            lastSelectedCars = selectedCars;
            lastSelectedTypes = selectedTypes;
            listener.onSelected(selectedCars, selectedTypes);
        }
    }

    /**
     * With nothing remembered, every car counts as selected, so a fresh popup shows all cars
     * checked. Matching is by vehicle code only: if the remembered list holds a car with code "A",
     * any Car whose code is "A" returns true, whatever its other fields.
     */
    public static boolean isLastSelectedCar(Car car) {
        if (lastSelectedCars == null || lastSelectedCars.isEmpty()) {
            return true;
        }
        for (Car lastCar : lastSelectedCars) {
            if (lastCar.getVehicleCode().equals(car.getVehicleCode())) {
                Logger.debug("last sel car:%s", lastCar.getVehicleNick());
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as for cars, matched by type id: a null or empty remembered list makes every type
     * count as selected.
     */
    public static boolean isLastSelectedType(DynamicType.TypeList type) {
        if (lastSelectedTypes == null || lastSelectedTypes.isEmpty()) {
            return true;
        }
        for (DynamicType.TypeList availType : lastSelectedTypes) {
            if (availType.getTypeId() == type.getTypeId()) {
                Logger.debug("last sel type:%s", availType.getDynamicName());
                return true;
            }
        }
        return false;
    }

    /**
     * The car list is seeded with a bare Car that carries only the cached vehicle code, which is
     * all isLastSelectedCar compares. Setting the types to null makes every type count as selected
     * again.
     */
    public static void resetLastSelection() {
        lastSelectedCars = new ArrayList<>();
        String vehicleCode = VehicleCodeCache.getInstance().getVehicleCode();
        if (!TextUtils.isEmpty(vehicleCode)) {
            Car car = new Car();
            car.setVehicleCode(vehicleCode);
            lastSelectedCars.add(car);
        }
        lastSelectedTypes = null;
    }

    /**
     * Requires adapter to be set already, since it is created in setupWindow. Group 0 is always
     * the car header, so each type group starts at index 1.
     */
    private void loadItems() {
        // 加入分类头
        adapter.addGroup(new Event(8, ResourceUtil.getString2(R.string.car)));
        adapter.addFooter(new Event(9));

        // The callback adds the car chips into group 0 only when a successful result comes from a
        // task named getVehicleList.
        ApiRegistry.getInstance().getDeviceApi().removeDevices(new VehicleListCallback(this));

        // Counts groups so that children land in the right one: with two types, the groups are car
        // 0, first type 1 and second type 2, and each type's sub-types are added under its own
        // index.
        int position = 0;
        for (DynamicType dynamicType : responseList.getData()) {
            adapter.addGroup(new Event(8, dynamicType));
            position++;

            // 加入子分类
            List<DynamicType.TypeList> subTypes = dynamicType.getTypeList();
            if (subTypes == null || subTypes.isEmpty()) {
                continue;
            }
            for (final DynamicType.TypeList type : subTypes) {
                adapter.addGroupChild(position, new Event(7, type));
            }
        }
    }

    /**
     * Replaces footer 0 with a new type 9 event that carries the enabled flag; any exception from
     * the adapter is logged rather than thrown.
     */
    private void postEnabledState(boolean state) {
        try {
            adapter.updateFooter(0, new Event(9, new ButtonHolder.ToggleState(state)));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
        }
    }

    private void updateConfirmState() {
        // For example, one car and no types disables the footer; one car and two types enables it.
        postEnabledState(selectedCars.size() > 0 && selectedTypes.size() > 0);
    }

    public interface FilterCallback {
        void onSelected(List<Car> cars, List<DynamicType.TypeList> types);
    }

    /**
     * Holds the popup only weakly, so a popup that has already been collected just ignores the
     * result.
     */
    private static class VehicleListCallback extends WeakTaskCallback<DynamicFilterPopup> {

        public VehicleListCallback(DynamicFilterPopup holder) {
            super(holder);
        }

        @Override
        public void onStart(HttpTask httpTask) {
        }

        @Override
        public void onFailure(HttpTask httpTask, int errno, String errmsg) {
            DynamicFilterPopup holder = target.get();
            if (holder == null) {
                return;
            }
            if (httpTask.getMethodName().equals("getVehicleList")) {
                holder.postEnabledState(false);
            }
        }

        @Override
        public void onSuccess(HttpTask httpTask, Object result) {
            DynamicFilterPopup holder = target.get();
            if (holder == null) {
                return;
            }
            if (httpTask.getMethodName().equals("getVehicleList")) {
                Car.ResponseList responseList = (Car.ResponseList) result;
                // An empty car list disables confirm, since at least one car is needed to enable
                // it.
                if (responseList.size() > 0) {
                    for (Car car : responseList.getData()) {
                        holder.adapter.addGroupChild(0, new Event(7, car));
                    }
                } else {
                    holder.postEnabledState(false);
                }
            }
        }
    }

    /**
     * Gives headers a 10 dp top and 12 dp left offset, the footer 10 dp above and below, and chips
     * a 5 dp top offset.
     */
    private static class FilterItemDecoration extends RecyclerView.ItemDecoration {

        private int topMargin = DensityUtil.dp2px(MApplication.getInstance(), 10);
        private int smallTopMargin = DensityUtil.dp2px(MApplication.getInstance(), 5);
        private int leftMargin = DensityUtil.dp2px(MApplication.getInstance(), 12);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position gets no offset.
            if (position == -1) {
                return;
            }
            int type = parent.getAdapter().getItemViewType(position);
            switch (type) {
                case 8:
                    outRect.top = topMargin;
                    outRect.left = leftMargin;
                    break;
                case 9:
                    outRect.top = topMargin;
                    outRect.bottom = topMargin;
                    break;
                default:
                    outRect.top = smallTopMargin;
                    break;
            }
        }
    }
}
