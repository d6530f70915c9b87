/*
 * Popup for switching between two region values stored by RegionUtils: 1 for the China option and
 * 2 for the international one. setupWindow checks the radio button that matches the stored value.
 * Row clicks and radio changes all go through selectVersion, which saves the value, closes the
 * popup and notifies the host context when it implements OnVersionChangedListener.
 */
package com.ixvovo.magicyo.module.common.popup;

import android.content.Context;
import android.view.ViewGroup;

import com.jaltato.core.base.BasePopupWindow;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.PopVersionSwitchBinding;
import com.ixvovo.magicyo.module.common.util.RegionUtils;

public class VersionSwitchPopup extends BasePopupWindow<PopVersionSwitchBinding> {

    public VersionSwitchPopup(Context context) {
        super(context, R.layout.pop_version_switch, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void selectVersion(int version) {
        RegionUtils.setRegion(version);
        dismiss();
        // Only a context that implements the listener is notified; for any other context the
        // region is saved with no callback.
        if (context instanceof OnVersionChangedListener) {
            ((OnVersionChangedListener) context).onVersionChanged();
        }
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        // Any stored value other than 1 shows the international option as checked.
        boolean isChina = RegionUtils.getRegion() == 1;
        binding.rbWorld.setChecked(!isChina);
        binding.rbChina.setChecked(isChina);
        binding.llChina.setOnClickListener(v -> selectVersion(1));
        binding.llInternational.setOnClickListener(v -> selectVersion(2));
        // The checked-change listeners are attached after setChecked, so the initial state does
        // not trigger a switch. They fire when a button is either checked or unchecked.
        binding.rbWorld.setOnCheckedChangeListener((buttonView, isChecked) -> selectVersion(2));
        binding.rbChina.setOnCheckedChangeListener((buttonView, isChecked) -> selectVersion(1));
    }

    public interface OnVersionChangedListener {

        void onVersionChanged();
    }
}
