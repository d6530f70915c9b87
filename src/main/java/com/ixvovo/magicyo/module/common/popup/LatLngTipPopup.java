/*
 * Wrap-content popup that shows a tip near an anchor view and closes when its tip image is tapped.
 */
package com.ixvovo.magicyo.module.common.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DensityUtil;
import com.jaltato.core.base.BasePopupWindow;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.PopLatlngTipBinding;

public class LatLngTipPopup extends BasePopupWindow<PopLatlngTipBinding> {

    public LatLngTipPopup(Context context) {
        super(context, R.layout.pop_latlng_tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        binding.ivTip.setOnClickListener(v -> dismiss());
    }

    public void showAt(View anchor) {
        // Offsets of 90 dp left and 50 dp up are converted to pixels for the current density,
        // which shifts the popup from its default drop-down spot.
        showAsDropDown(anchor, -DensityUtil.dp2px(context, 90), -DensityUtil.dp2px(context, 50));
    }
}
