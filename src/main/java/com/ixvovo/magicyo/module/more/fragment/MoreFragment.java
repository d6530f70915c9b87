/*
 * Once the view is built, each row and the header take clicks here, the fragment subscribes to
 * EventBus, and the user info is requested; UserInfoPresenter reports back through
 * onUserInfoLoaded, which puts the data into the binding. That bound UserInfo is what the settings
 * screen and the web pages later read, so before it arrives they get null or an empty phone. The
 * listener added in onCreateView is removed in onDestroyView, keeping the two calls paired for
 * each view.
 */
package com.ixvovo.magicyo.module.more.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseFragment;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FragmentMoreBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.UrlInfo;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

/**
 * "More" tab: the user's icon and nickname on top, then rows to the user's screens. Family,
 * contact, extra settings, car groups and dispatch are server pages from the getPageInfo list.
 */
public class MoreFragment extends BaseFragment<FragmentMoreBinding> implements View.OnClickListener,
        UserInfoPresenter.UserInfoView, EventBus.EventListener {

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        binding.userIcon.setOnClickListener(this);
        binding.imgHbg.setOnClickListener(this);
        binding.family.setOnClickListener(this);
        binding.carManage.setOnClickListener(this);
        binding.wifi.setOnClickListener(this);
        binding.eleArea.setOnClickListener(this);
        binding.notificationSet.setOnClickListener(this);
        binding.contact.setOnClickListener(this);
        binding.extraSet.setOnClickListener(this);
        binding.carGroupManage.setOnClickListener(this);
        binding.carDispatch.setOnClickListener(this);
        binding.set.setOnClickListener(this);

        EventBus.getInstance().addListener(this);

        loadUserInfo();
        // The page list is stored raw in CountrySettings; the rows read it when tapped.
        ApiRegistry.getInstance().getTrackApi().clearTrack(null);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removed before super so no new event reaches this fragment once its view is torn down;
        // EventBus.post iterates a copy taken earlier, so a post already running on another thread
        // may still call it once.
        EventBus.getInstance().removeListener(this);
        super.onDestroyView();
    }

    private void loadUserInfo() {
        ApiRegistry.getInstance().getDeviceApi().fetchDevices(new UserInfoPresenter(this));
    }

    @Override
    public void onUserInfoLoaded(UserInfo.Response response) {
        // Stores the loaded data in the binding; the header shows it, and the settings row and
        // openPage read the user and phone back from here.
        binding.setUserInfo(response.getData());
    }

    @Override
    public void onEvent(String event, Object sender, Object result) {
        // A nickname, avatar or email change reloads the header.
        if ("userInfoUpdate".equals(event)) {
            loadUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the icon and the header background open the same settings screen, passing whatever
        // user info is bound, which is null before the first load.
        if (v == binding.userIcon || v == binding.imgHbg) {
            Router.injectMineSetting().from(getActivity()).setUserInfo(binding.getUserInfo()).start();
        } else if (v == binding.carManage) {
            Router.track().from(getActivity()).start();
        } else if (v == binding.wifi) {
            Router.wifiActivity().from(getActivity()).start();
        } else if (v == binding.eleArea) {
            Router.elecAreaActivity().from(getActivity()).start();
        } else if (v == binding.notificationSet) {
            Router.notificationSetActivity().from(getActivity()).start();
        } else if (v == binding.set) {
            Router.settingActivity().from(getActivity()).start();
        } else if (v == binding.family) {
            // These five rows have no screen of their own; each maps to a type key looked up in
            // the stored page list.
            openPage("family");
        } else if (v == binding.contact) {
            openPage("contact");
        } else if (v == binding.extraSet) {
            openPage("extra");
        } else if (v == binding.carGroupManage) {
            openPage("carGroup");
        } else if (v == binding.carDispatch) {
            openPage("dispatch");
        }
    }

    /**
     * Opens the page of this type from the stored getPageInfo list, sending token, phone and
     * language (flag 1). A type missing from the list does nothing.
     */
    private void openPage(String type) {
        String json = CountrySettings.getInstance().getUrlInfos();
        // Nothing is stored yet, either null or an empty string, so the tap is ignored.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        UrlInfo.ResponseList list = new Gson().fromJson(json, UrlInfo.ResponseList.class);
        // size() is 0 when the reply has no data array, so such a list ends the loop at once.
        for (int i = 0; i < list.size(); i++) {
            UrlInfo info = list.getData().get(i);
            // The first entry with a matching type wins: for [{type: contact}, {type: family}] and
            // type family, i=1 opens and later entries are not read.
            if (type.equals(info.getType())) {
                // Before the user info is loaded the page gets an empty phone rather than null.
                String phone = binding.getUserInfo() != null ? binding.getUserInfo().getPhone() : "";
                Logger.d("open page %s", info.getUrl());
                Router.webViewActivity().from(getActivity()).title(info.getTitle()).url(info.getUrl()).flag(1).phone(phone).start();
                return;
            }
        }
    }
}
