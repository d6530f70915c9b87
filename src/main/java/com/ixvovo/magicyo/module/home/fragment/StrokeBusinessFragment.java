/*
 * Shows a fixed list made of a type-9 header event and an empty item, spaced with
 * StrokeAllFragment's decoration; it requests no data and offers no refresh.
 */
package com.ixvovo.magicyo.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseFragment;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FragmentStrokeBusinessBinding;
import com.ixvovo.magicyo.module.home.adapter.HomeAdapter;

public class StrokeBusinessFragment extends BaseFragment<FragmentStrokeBusinessBinding> {
    private HomeAdapter adapter;
    public static StrokeBusinessFragment newInstance() {
        StrokeBusinessFragment fragment = new StrokeBusinessFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((FragmentStrokeBusinessBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeAdapter(getActivity(), null, this);
        ((FragmentStrokeBusinessBinding) binding).recyclerView.setAdapter(adapter);
        ((FragmentStrokeBusinessBinding) binding).recyclerView.setItemAnimator(null);//取消item动画
        ((FragmentStrokeBusinessBinding) binding).recyclerView.addItemDecoration(new StrokeAllFragment.StrokeAllItemDecoration());

        // The header and empty item are added once when the view is created, and nothing in this
        // class changes the adapter afterwards.
        adapter.addHeader(new Event(9));
        // Uses EmptyItem's three-argument form, while StrokeAllFragment uses the two-argument
        // form.
        adapter.setEmpty(new EmptyItem(0, 3,-1));
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stroke_business;
    }


}
