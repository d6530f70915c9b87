package com.ixvovo.magicyo.module.car;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvovo.magicyo.model.Car;

/**
 * 车辆图标绑定器
 */

public class CarIconBinder {

    /**
     * The same portrait resource for carType is set as both the failure and the placeholder image.
     */
    public static void bindIcon(SimpleDraweeView view, int carType) {
        int iconRes = Car.CarTypeHelper.getDetailPortraitRes(carType);
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setFailureImage(iconRes);
        hierarchy.setPlaceholderImage(iconRes);
    }

}
