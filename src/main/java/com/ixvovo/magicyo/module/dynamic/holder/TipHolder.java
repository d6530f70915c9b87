/*
 * Shows a vehicle-reminder Dynamic with its start time and two action buttons. The first button
 * needs a network: it sends a device request keyed by the bound Dynamic's id, then calls
 * onConfirm. The second button calls onDismiss2 directly. Both buttons reach the payload only when
 * it implements TipListener. Tapping the row opens the route screen, and imgMore reports the item
 * through the base class.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.lib.util.NetUtil;
import com.jaltato.annotation.Router;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.DynamicTipBinding;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

/**
 * 车辆提醒
 */
public class TipHolder extends BaseDynamicHolder<Dynamic, DynamicTipBinding> {

    /**
     * Implemented by the payload. btnAction1 calls onConfirm after the read request, and
     * btnAction2 calls onDismiss2.
     */
    public interface TipListener {
        void onConfirm(Dynamic dynamic);

        void onDismiss2(Dynamic dynamic);
    }

    public TipHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_dynamic_tip, parent);
        // This base constructor takes no payload, so the payload is assigned after super returns.
        this.payload = payload;
    }

    @Override
    public void bind(int position, Dynamic dynamic) {
        super.bind(position, dynamic);

        binding.setDynamic(dynamic);
        binding.executePendingBindings();

        binding.txtTime.setText(DateUtil.formatSmartTime(dynamic.getStartTime()));

        binding.btnAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network only a toast is shown; neither the read request nor
                // onConfirm runs.
                if (!NetUtil.isNetworkAvailable(context)) {
                    // 网络异常时，通知一下
                    ToastUtil.showToast(R.string.net_error);
                } else {
                    // The readDynamicInfo request is issued before onConfirm is notified.
                    ApiRegistry.getInstance().getDeviceApi().fetchDevice(binding.getDynamic().getId(), null);
                    // 触发确认处理的点击事件
                    if (payload != null && payload instanceof TipListener) {
                        ((TipListener) payload).onConfirm(dynamic);
                    }

                }


            }
        });

        // onDismiss2 runs without any network check.
        binding.btnAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payload != null && payload instanceof TipListener) {
                    ((TipListener) payload).onDismiss2(dynamic);
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the toast is shown but the route screen still opens.
                if (!NetUtil.isNetworkAvailable(context)) {
                    // 网络异常时，通知一下
                    ToastUtil.showToast(R.string.net_error);
                }
                // item is the field set by super.bind, the same Dynamic that was passed to this
                // bind.
                Router.route().from(context).withDynamic(item).start();
            }
        });
    }

    /**
     * imgMore goes through BaseDynamicHolder's ItemClickListener rather than TipListener.
     */
    @Override
    protected View getClickView() {
        return binding.imgMore;
    }
}
