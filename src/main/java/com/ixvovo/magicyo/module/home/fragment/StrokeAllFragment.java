/*
 * Lists a vehicle's trips for one month, with pull-to-refresh and paging. Each request passes
 * vehicleCode, a year-month string built from year and month, and page to
 * CarTaskListener.requestSeriesList, and the result returns through onTravelList or
 * onTravelListFailed, which use page == 1 to choose between replacing the list and appending to
 * it. year and month start at today's date and change through YearMonthDialog, opened from the
 * header's month click or the title bar action. page advances only after a full page arrives, so
 * the next onLoadMore asks for the following page.
 */
package com.ixvovo.magicyo.module.home.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DensityUtil;
import com.lib.util.DateUtil;
import com.lib.util.NetUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseFragment;
import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FragmentStrokeAllBinding;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.common.listener.ActionListener;
import com.ixvovo.magicyo.module.home.adapter.HomeAdapter;
import com.ixvovo.magicyo.module.home.dialog.YearMonthDialog;
import com.ixvovo.magicyo.module.home.stroke.StrokeThisMonthHolder;

public class StrokeAllFragment extends BaseFragment<FragmentStrokeAllBinding> implements
        RefreshLoadMoreLayout.Listener, CarTaskListener.TravelListener, ActionListener,
        YearMonthDialog.YearMonthListener, StrokeThisMonthHolder.OnMonthClickListener {
    /**
     * Set by newInstance and sent with every request.
     */
    String vehicleCode;

    /**
     * A YearMonthDialog built on first use; dismissLoadingDialog drops it.
     */
    private YearMonthDialog loadingDialog;

    private HomeAdapter strokeAdapter;
    private CarTaskListener strokePresenter;

    /**
     * One-based number of the next page to request; a value of 1 makes the response replace the
     * list.
     */
    private int page;
    /**
     * Month is not zero-padded here; formatYearMonth pads it, so month 3 becomes "03" after a
     * four-digit year.
     */
    private int year, month;

    ///////YearMonthListener///////
    @Override
    public void onYearMonthSelected(int year, int month) {
        Logger.debug("year:%d, month:%d", year, month);
        this.year = year;
        this.month = month;

        // A new month restarts at page 1; when offline nothing is requested and the current list
        // stays.
        this.page = 1;
        binding.refreshLayout.stopLoadMore(false);
        if (NetUtil.isNetworkAvailable(getActivity())) {
            strokePresenter.requestSeriesList(vehicleCode, formatYearMonth(), page);
        }
    }

    @Override
    public void onTravelListFailed(int code, String msg) {
        // On a first-page failure load-more is turned off and the list shows the empty item; on a
        // later page only load-more ends and page is kept, so the next attempt asks for the same
        // page.
        if (page == 1) {
            binding.refreshLayout.setCanLoadMore(false);

            strokeAdapter.clearChildren();
            strokeAdapter.setEmpty(new EmptyItem(0, 3));

            binding.refreshLayout.stopRefresh();
        } else {
            binding.refreshLayout.stopLoadMore(false);
        }
    }

    @Override
    public void onTravelList(Travel.Response response) {
        Travel.Res res = response.getData();
        boolean refresh = page == 1;
        if (refresh) {
            strokeAdapter.clearChildren();
        }

        // Fewer than 10 trips means the last page: 10 trips on page 1 move page to 2, while 7
        // trips keep page at 1 and report no more.
        boolean noMore = res.travelRealSize() < 10;
        // A total of zero or less shows the empty item only on refresh; on a later page nothing is
        // added.
        if (res.getTotal() <= 0) {
            if (refresh) {
                strokeAdapter.setEmpty(new EmptyItem(0, 3));
            }
        } else {
            if (!noMore) {
                page++;
            }

            if (refresh) {
                // The header month comes from the first trip's start time, not from the selected
                // year and month; the type-7 header is added when missing and replaced otherwise.
                int[] arr = DateUtil.getDateParts(res.getTravelList().get(0).getStartPoint().getLongTime());
                int position = strokeAdapter.findTypePosition(7);
                Event headerEvent = new Event(7, new int[]{arr[0], arr[1]});
                if (position == -1) {
                    strokeAdapter.addHeader(headerEvent);
                } else {
                    strokeAdapter.setItem(position, headerEvent);
                }
            }

            strokeAdapter.removeLoad();
            strokeAdapter.addItems(res.getTravelList());
        }

        if (refresh) {
            binding.refreshLayout.stopRefresh();
            binding.refreshLayout.stopLoadMore(noMore);
        } else {
            binding.refreshLayout.stopLoadMore(noMore);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the current page without checking the network first.
        strokePresenter.requestSeriesList(vehicleCode, formatYearMonth(), page);
    }

    @Override
    public void onMonthClick() {
        showLoadingDialog();
    }

    /**
     * The title bar's filter action opens the same month dialog as the header.
     */
    public void onTitleBarAction() {
        showLoadingDialog();
    }

    @Override
    public void onConfirm() {
        ((FragmentStrokeAllBinding) binding).progressLayout.setVisible(true);
    }

    @Override
    public void onCancel() {
        ((FragmentStrokeAllBinding) binding).progressLayout.setVisible(false);
    }

    private String formatYearMonth() {
        // Four-digit year followed by two-digit month, both zero-padded.
        return String.format("%04d%02d", year, month);
    }

    public static StrokeAllFragment newInstance(String vehicleCode) {
        StrokeAllFragment fragment = new StrokeAllFragment();
        fragment.vehicleCode = vehicleCode;
        Bundle bundle = new Bundle();
        Router.getStrokeAllBuilder().inject(fragment, bundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // When offline the list is cleared to the empty item right away and the refresh indicator
        // is stopped.
        if (NetUtil.isNetworkAvailable(getActivity())) {
            strokePresenter.requestSeriesList(vehicleCode, formatYearMonth(), page);
        } else {
            strokeAdapter.clearChildren();
            strokeAdapter.setEmpty(new EmptyItem(0, 3));
            binding.refreshLayout.stopRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Router.getStrokeAllBuilder().restore(this, getArguments());
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ((FragmentStrokeAllBinding) binding).refreshLayout.setup(new RefreshLoadMoreLayout.Builder(this)
                .canRefresh(true)
                .canLoadMore(true));
        ((FragmentStrokeAllBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        strokeAdapter = new HomeAdapter(getActivity(), null, this);
        ((FragmentStrokeAllBinding) binding).recyclerView.setAdapter(strokeAdapter);
        ((FragmentStrokeAllBinding) binding).recyclerView.setItemAnimator(null);//取消item动画
        ((FragmentStrokeAllBinding) binding).recyclerView.addItemDecoration(new StrokeAllItemDecoration());

        // A type-7 header placeholder that onTravelList later replaces with the month of the first
        // trip.
        strokeAdapter.addHeader(new Event(7));
        strokePresenter = new CarTaskListener(this);

        // Index 0 holds the year and index 1 the month.
        int[] arr = DateUtil.getTodayDate();
        year = arr[0];
        month = arr[1];
        page = 1;
        if (NetUtil.isNetworkAvailable(getActivity())) {
            strokePresenter.requestSeriesList(vehicleCode, formatYearMonth(), page);
        } else {
            strokeAdapter.clearChildren();
            strokeAdapter.setEmpty(new EmptyItem(0, 3));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stroke_all;
    }

    /**
     * 内部分割线类
     */
    public static class StrokeAllItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing = DensityUtil.dp2px(MApplication.getContext(), 10.0F);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == -1) {
                return;
            }
            // The cast requires the list's adapter to be a LoadingEmptyAdapter; a type-8 row gets
            // a top gap only when getGroupSize for it is above zero.
            LoadingEmptyAdapter adapter = (LoadingEmptyAdapter) parent.getAdapter();
            int type = adapter.getItemViewType(position);
            if (type == 8 && adapter.getGroupSize(position) > 0) {
                outRect.top = spacing;
            }
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new YearMonthDialog(getActivity(), this);
        }
        // The same dialog instance is reused and shown only when it is not already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The reference is dropped, so the next showLoadingDialog builds a new dialog.
            loadingDialog = null;
        }
    }

}
