/*
 * Maps an Android layout resource id to the binding class for that layout. bindingFor switches on
 * the id, calls that class's static bind(view, componenet) on a view that is already inflated, and
 * returns the result as a ViewDataBinding, or null when the id has no case. LayoutBindings holds
 * one shared instance of this class. It calls bindingFor through bindView for single-root layouts,
 * and bindingForViews through bindViews for the rest. No instance fields exist, so one object can
 * serve every call; the only state is the static VERSION value, set once when the class is
 * initialized.
 */
package android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityLoginBinding;
import com.ixvovo.magicyo.databinding.ActivityLoginRegistBinding;
import com.ixvovo.magicyo.databinding.ActivityMainBinding;
import com.ixvovo.magicyo.databinding.ActivityMineSettingBinding;
import com.ixvovo.magicyo.databinding.ModifyPasswordBinding;
import com.ixvovo.magicyo.databinding.ModifyWifiBinding;
import com.ixvovo.magicyo.databinding.NotificationSetBinding;
import com.ixvovo.magicyo.databinding.NotificationSetDetailBinding;
import com.ixvovo.magicyo.databinding.ActivityRegistBinding;
import com.ixvovo.magicyo.databinding.ActivityResetPasswordBinding;
import com.ixvovo.magicyo.databinding.ScannerActivityBinding;
import com.ixvovo.magicyo.databinding.SelectCarActivityBinding;
import com.ixvovo.magicyo.databinding.SelectCarTypeActivityBinding;
import com.ixvovo.magicyo.databinding.SelectDateActivityBinding;
import com.ixvovo.magicyo.databinding.SelectPhoneAreaBinding;
import com.ixvovo.magicyo.databinding.SetCarNameBinding;
import com.ixvovo.magicyo.databinding.SetElecAreaNameBinding;
import com.ixvovo.magicyo.databinding.SettingBinding;
import com.ixvovo.magicyo.databinding.StartCarBinding;
import com.ixvovo.magicyo.databinding.StrokeDetailBinding;
import com.ixvovo.magicyo.databinding.StrokeExportBinding;
import com.ixvovo.magicyo.databinding.UpdateCarNameBinding;
import com.ixvovo.magicyo.databinding.UpdateCarNumberBinding;
import com.ixvovo.magicyo.databinding.UpdateCarVinBinding;
import com.ixvovo.magicyo.databinding.UpdateEmailBinding;
import com.ixvovo.magicyo.databinding.UpdateNicknameBinding;
import com.ixvovo.magicyo.databinding.WebViewBinding;
import com.ixvovo.magicyo.databinding.WelcomeActivityBinding;
import com.ixvovo.magicyo.databinding.WifiActivityBinding;
import com.ixvovo.magicyo.databinding.DialogBindDeviceBinding;
import com.ixvovo.magicyo.databinding.DialogChoosePictureBinding;
import com.ixvovo.magicyo.databinding.DialogDeleteCarBinding;
import com.ixvovo.magicyo.databinding.DialogDynamicMoreSetBinding;
import com.ixvovo.magicyo.databinding.DialogEleAreaNotificationSuccessBinding;
import com.ixvovo.magicyo.databinding.DialogEleAreaSuccessBinding;
import com.ixvovo.magicyo.databinding.DialogMapBinding;
import com.ixvovo.magicyo.databinding.DialogNumberBinding;
import com.ixvovo.magicyo.databinding.DialogOilAdjustTipBinding;
import com.ixvovo.magicyo.databinding.DialogShareBinding;
import com.ixvovo.magicyo.databinding.DialogStrokeDateFilterBinding;
import com.ixvovo.magicyo.databinding.DialogStrokeExportDateBinding;
import com.ixvovo.magicyo.databinding.DialogTitleBinding;
import com.ixvovo.magicyo.databinding.DialogUpdateBinding;
import com.ixvovo.magicyo.databinding.FragmentChallengeBinding;
import com.ixvovo.magicyo.databinding.FragmentDynamicBinding;
import com.ixvovo.magicyo.databinding.FragmentHomeBinding;
import com.ixvovo.magicyo.databinding.FragmentMoreBinding;
import com.ixvovo.magicyo.databinding.FragmentStrokeAllBinding;
import com.ixvovo.magicyo.databinding.FragmentStrokeBusinessBinding;
import com.ixvovo.magicyo.databinding.FragmentWebviewBinding;
import com.ixvovo.magicyo.databinding.HolderAddCarBinding;
import com.ixvovo.magicyo.databinding.HolderAddElecAreaBinding;
import com.ixvovo.magicyo.databinding.HolderAddElecAreaTipBinding;
import com.ixvovo.magicyo.databinding.HolderCarBinding;
import com.ixvovo.magicyo.databinding.HolderCarBrandBinding;
import com.ixvovo.magicyo.databinding.HolderCarBrandSeriesBinding;
import com.ixvovo.magicyo.databinding.HolderCarDynamicSetBinding;
import com.ixvovo.magicyo.databinding.HolderCarInmanageBinding;
import com.ixvovo.magicyo.databinding.HolderDynamicBtnBinding;
import com.ixvovo.magicyo.databinding.DynamicDriveBehaviorBinding;
import com.ixvovo.magicyo.databinding.DynamicEleAreaBinding;
import com.ixvovo.magicyo.databinding.DynamicFilterTypeBinding;
import com.ixvovo.magicyo.databinding.DynamicFilterTypeGroupBinding;
import com.ixvovo.magicyo.databinding.DynamicOnlyMeBinding;
import com.ixvovo.magicyo.databinding.DynamicPathBinding;
import com.ixvovo.magicyo.databinding.DynamicTipBinding;
import com.ixvovo.magicyo.databinding.ElecAreaBinding;
import com.ixvovo.magicyo.databinding.ElecAreaEditBinding;
import com.ixvovo.magicyo.databinding.EmptyBinding;
import com.ixvovo.magicyo.databinding.HomeHeaderBinding;
import com.ixvovo.magicyo.databinding.HomePhotoHolderBinding;
import com.ixvovo.magicyo.databinding.HomeSetHolderBinding;
import com.ixvovo.magicyo.databinding.HomeStrokeHolderBinding;
import com.ixvovo.magicyo.databinding.LoadHolderBinding;
import com.ixvovo.magicyo.databinding.NotificationCarHolderBinding;
import com.ixvovo.magicyo.databinding.PhoneAreaHolderBinding;
import com.ixvovo.magicyo.databinding.PhotoHolderBinding;
import com.ixvovo.magicyo.databinding.SelectCarAllHolderBinding;
import com.ixvovo.magicyo.databinding.SelectCarHolderBinding;
import com.ixvovo.magicyo.databinding.StrokeBusinessTipBinding;
import com.ixvovo.magicyo.databinding.StrokeItemBinding;
import com.ixvovo.magicyo.databinding.HolderStrokeThisMonthBinding;
import com.ixvovo.magicyo.databinding.HolderWifiBinding;
import com.ixvovo.magicyo.databinding.PopDynamicFilterBinding;
import com.ixvovo.magicyo.databinding.PopLatlngTipBinding;
import com.ixvovo.magicyo.databinding.PopVersionSwitchBinding;
import com.ixvovo.magicyo.databinding.ViewCarStatusItemBinding;
import com.ixvovo.magicyo.databinding.ViewVerifycode15Binding;
import com.ixvovo.magicyo.databinding.ViewVerifycode4Binding;
import com.ixvovo.magicyo.databinding.ActivityAboutBinding;
import com.ixvovo.magicyo.databinding.AccountSafeBinding;
import com.ixvovo.magicyo.databinding.ActivityAddElecAreaBinding;
import com.ixvovo.magicyo.databinding.ActivityAdjustOilBinding;
import com.ixvovo.magicyo.databinding.ActivityAllStrokeBinding;
import com.ixvovo.magicyo.databinding.ActivityBindPhoneBinding;
import com.ixvovo.magicyo.databinding.ActivityCarBrandListBinding;
import com.ixvovo.magicyo.databinding.ActivityCarDetailBinding;
import com.ixvovo.magicyo.databinding.ActivityCarDeviceManageBinding;
import com.ixvovo.magicyo.databinding.ActivityCarManageBinding;
import com.ixvovo.magicyo.databinding.ActivityCarSeriesListBinding;
import com.ixvovo.magicyo.databinding.CarStatusInfoBinding;
import com.ixvovo.magicyo.databinding.CarToInstallObdBinding;
import com.ixvovo.magicyo.databinding.ConnectCarStatusBinding;
import com.ixvovo.magicyo.databinding.DynamicDetailBinding;
import com.ixvovo.magicyo.databinding.EleaTypeBinding;
import com.ixvovo.magicyo.databinding.EleaAreaEditBinding;
import com.ixvovo.magicyo.databinding.ActivityElecAreaBinding;
import com.ixvovo.magicyo.databinding.FeedbackBinding;
import com.ixvovo.magicyo.databinding.GuideBinding;
import com.ixvovo.magicyo.databinding.ActivityHelpBinding;
import com.ixvovo.magicyo.databinding.ActivityImeiPositionBinding;
import com.ixvovo.magicyo.databinding.ActivityInputImeiByhandBinding;
import com.ixvovo.magicyo.databinding.ActivityInputVerifycodeBinding;
import com.ixvovo.magicyo.databinding.ActivityInstallObdBinding;
import com.ixvovo.magicyo.databinding.ActivityLaunchBinding;

class LayoutBinderMapper {
    /**
     * It is assigned in the static block below rather than inline, so it is not a compile-time
     * constant. Other classes read it from this class at run time instead of having the value
     * copied into their own code.
     */
    static final int VERSION;

    static {
        // This runs once when the class is initialized. A static final field declared without an
        // initializer can be assigned only here.
        VERSION = 19;
    }

    /**
     * It takes no arguments and sets no state; LayoutBindings builds its shared instance through
     * it.
     */
    public LayoutBinderMapper() {
        super();
    }

    /**
     * Resolves layoutId to a binding with a plain switch. The matching case calls that layout's
     * binding class with the given view and componenet, and the result comes back as the common
     * ViewDataBinding supertype, which LayoutBindings then casts to the caller's T. componenet is
     * forwarded as given, null included. For example, bindingFor(c, v, R.layout.holder_wifi)
     * returns HolderWifiBinding.bind(v, c), and an id with no case returns null. This method
     * inflates nothing; it only binds the view it is handed.
     */
    public ViewDataBinding bindingFor(DataBindingComponent componenet, View view, int layoutId) {
        // Starts as null, so an id that matches no case, such as a layout with no entry here,
        // reaches the end of the method still null.
        ViewDataBinding binding = null;
        // Case labels must be compile-time constants, which holds because R.layout fields are
        // final ints; if two layouts shared a value the switch would not compile. The order of the
        // cases does not change which one runs. They are sorted by layout name: activities first,
        // then dialogs, fragments, holders, pop and view layouts.
        switch(layoutId) {
            // Each case assigns and then breaks. Without a break, control would fall into the next
            // case and overwrite binding by binding the same view again through the wrong class. A
            // layout missing from this switch can only ever produce null, so a new layout needs
            // its own case pairing its R.layout id with its binding class.
            case R.layout.activity_about:
                binding = ActivityAboutBinding.bind(view, componenet);
                break;
            // The binding class is not always the layout name with an Activity prefix.
            // activity_account_safe pairs with AccountSafeBinding, so the class has to be looked
            // up here rather than derived from the layout name.
            case R.layout.activity_account_safe:
                binding = AccountSafeBinding.bind(view, componenet);
                break;
            case R.layout.activity_add_elec_area:
                binding = ActivityAddElecAreaBinding.bind(view, componenet);
                break;
            case R.layout.activity_adjust_oil:
                binding = ActivityAdjustOilBinding.bind(view, componenet);
                break;
            case R.layout.activity_all_stroke:
                binding = ActivityAllStrokeBinding.bind(view, componenet);
                break;
            case R.layout.activity_bind_phone:
                binding = ActivityBindPhoneBinding.bind(view, componenet);
                break;
            case R.layout.activity_car_brand_list:
                binding = ActivityCarBrandListBinding.bind(view, componenet);
                break;
            case R.layout.activity_car_detail:
                binding = ActivityCarDetailBinding.bind(view, componenet);
                break;
            case R.layout.activity_car_device_manage:
                binding = ActivityCarDeviceManageBinding.bind(view, componenet);
                break;
            case R.layout.activity_car_manage:
                binding = ActivityCarManageBinding.bind(view, componenet);
                break;
            case R.layout.activity_car_series_list:
                binding = ActivityCarSeriesListBinding.bind(view, componenet);
                break;
            // activity_car_status_info through activity_eleaarea_edit all pair with classes that
            // drop the Activity prefix, for example CarStatusInfoBinding and DynamicDetailBinding.
            case R.layout.activity_car_status_info:
                binding = CarStatusInfoBinding.bind(view, componenet);
                break;
            case R.layout.activity_car_to_install_obd:
                binding = CarToInstallObdBinding.bind(view, componenet);
                break;
            case R.layout.activity_connect_car_status:
                binding = ConnectCarStatusBinding.bind(view, componenet);
                break;
            case R.layout.activity_dynamic_detail:
                binding = DynamicDetailBinding.bind(view, componenet);
                break;
            case R.layout.activity_elea_type:
                binding = EleaTypeBinding.bind(view, componenet);
                break;
            // The spelling elea in these layout and class names is kept as it stands.
            // EleaAreaEditBinding here and ElecAreaEditBinding under holder_elec_area_edit are
            // different classes, so the two cases cannot be merged or swapped.
            case R.layout.activity_eleaarea_edit:
                binding = EleaAreaEditBinding.bind(view, componenet);
                break;
            // activity_elec_area binds ActivityElecAreaBinding, while holder_elec_area below binds
            // ElecAreaBinding. The two are separate classes, so swapping them would bind the
            // wrong view set.
            case R.layout.activity_elec_area:
                binding = ActivityElecAreaBinding.bind(view, componenet);
                break;
            // activity_feedback and activity_guide likewise map to FeedbackBinding and
            // GuideBinding, with no Activity in the class name.
            case R.layout.activity_feedback:
                binding = FeedbackBinding.bind(view, componenet);
                break;
            case R.layout.activity_guide:
                binding = GuideBinding.bind(view, componenet);
                break;
            // activity_help through activity_mine_setting all keep the Activity prefix in the
            // class name.
            case R.layout.activity_help:
                binding = ActivityHelpBinding.bind(view, componenet);
                break;
            case R.layout.activity_imei_position:
                binding = ActivityImeiPositionBinding.bind(view, componenet);
                break;
            case R.layout.activity_input_imei_byhand:
                binding = ActivityInputImeiByhandBinding.bind(view, componenet);
                break;
            case R.layout.activity_input_verifycode:
                binding = ActivityInputVerifycodeBinding.bind(view, componenet);
                break;
            case R.layout.activity_install_obd:
                binding = ActivityInstallObdBinding.bind(view, componenet);
                break;
            case R.layout.activity_launch:
                binding = ActivityLaunchBinding.bind(view, componenet);
                break;
            case R.layout.activity_login:
                binding = ActivityLoginBinding.bind(view, componenet);
                break;
            case R.layout.activity_login_regist:
                binding = ActivityLoginRegistBinding.bind(view, componenet);
                break;
            case R.layout.activity_main:
                binding = ActivityMainBinding.bind(view, componenet);
                break;
            case R.layout.activity_mine_setting:
                binding = ActivityMineSettingBinding.bind(view, componenet);
                break;
            // From activity_modify_password to activity_notification_set_detail the classes again
            // omit the Activity prefix. activity_regist and activity_reset_password, which follow,
            // keep it.
            case R.layout.activity_modify_password:
                binding = ModifyPasswordBinding.bind(view, componenet);
                break;
            case R.layout.activity_modify_wifi:
                binding = ModifyWifiBinding.bind(view, componenet);
                break;
            case R.layout.activity_notification_set:
                binding = NotificationSetBinding.bind(view, componenet);
                break;
            case R.layout.activity_notification_set_detail:
                binding = NotificationSetDetailBinding.bind(view, componenet);
                break;
            case R.layout.activity_regist:
                binding = ActivityRegistBinding.bind(view, componenet);
                break;
            case R.layout.activity_reset_password:
                binding = ActivityResetPasswordBinding.bind(view, componenet);
                break;
            // Several layouts put Activity at the end of the class name instead. activity_scanner
            // gives ScannerActivityBinding, and the same holds for activity_select_car,
            // activity_select_car_type, activity_select_date, activity_welcome and activity_wifi.
            case R.layout.activity_scanner:
                binding = ScannerActivityBinding.bind(view, componenet);
                break;
            case R.layout.activity_select_car:
                binding = SelectCarActivityBinding.bind(view, componenet);
                break;
            case R.layout.activity_select_car_type:
                binding = SelectCarTypeActivityBinding.bind(view, componenet);
                break;
            case R.layout.activity_select_date:
                binding = SelectDateActivityBinding.bind(view, componenet);
                break;
            // activity_select_phone_area breaks that pattern and pairs with
            // SelectPhoneAreaBinding, which has Activity in neither position.
            case R.layout.activity_select_phone_area:
                binding = SelectPhoneAreaBinding.bind(view, componenet);
                break;
            // From activity_set_carname through activity_update_nickname, every class drops the
            // Activity prefix.
            case R.layout.activity_set_carname:
                binding = SetCarNameBinding.bind(view, componenet);
                break;
            case R.layout.activity_set_elec_area_name:
                binding = SetElecAreaNameBinding.bind(view, componenet);
                break;
            case R.layout.activity_setting:
                binding = SettingBinding.bind(view, componenet);
                break;
            case R.layout.activity_start_car:
                binding = StartCarBinding.bind(view, componenet);
                break;
            case R.layout.activity_stroke_detail:
                binding = StrokeDetailBinding.bind(view, componenet);
                break;
            case R.layout.activity_stroke_export:
                binding = StrokeExportBinding.bind(view, componenet);
                break;
            case R.layout.activity_update_car_name:
                binding = UpdateCarNameBinding.bind(view, componenet);
                break;
            case R.layout.activity_update_car_number:
                binding = UpdateCarNumberBinding.bind(view, componenet);
                break;
            case R.layout.activity_update_car_vin:
                binding = UpdateCarVinBinding.bind(view, componenet);
                break;
            case R.layout.activity_update_email:
                binding = UpdateEmailBinding.bind(view, componenet);
                break;
            case R.layout.activity_update_nickname:
                binding = UpdateNicknameBinding.bind(view, componenet);
                break;
            // activity_webview pairs with WebViewBinding, while fragment_webview further down
            // pairs with FragmentWebviewBinding. The two names differ in capitalization and are
            // separate classes.
            case R.layout.activity_webview:
                binding = WebViewBinding.bind(view, componenet);
                break;
            case R.layout.activity_welcome:
                binding = WelcomeActivityBinding.bind(view, componenet);
                break;
            case R.layout.activity_wifi:
                binding = WifiActivityBinding.bind(view, componenet);
                break;
            // Every dialog layout pairs with the class of the same name, Dialog prefix included,
            // from dialog_bind_device through dialog_update.
            case R.layout.dialog_bind_device:
                binding = DialogBindDeviceBinding.bind(view, componenet);
                break;
            case R.layout.dialog_choose_picture:
                binding = DialogChoosePictureBinding.bind(view, componenet);
                break;
            case R.layout.dialog_delete_car:
                binding = DialogDeleteCarBinding.bind(view, componenet);
                break;
            case R.layout.dialog_dynamic_more_set:
                binding = DialogDynamicMoreSetBinding.bind(view, componenet);
                break;
            case R.layout.dialog_ele_area_notification_success:
                binding = DialogEleAreaNotificationSuccessBinding.bind(view, componenet);
                break;
            case R.layout.dialog_ele_area_success:
                binding = DialogEleAreaSuccessBinding.bind(view, componenet);
                break;
            case R.layout.dialog_map:
                binding = DialogMapBinding.bind(view, componenet);
                break;
            case R.layout.dialog_number:
                binding = DialogNumberBinding.bind(view, componenet);
                break;
            case R.layout.dialog_oil_adjust_tip:
                binding = DialogOilAdjustTipBinding.bind(view, componenet);
                break;
            case R.layout.dialog_share:
                binding = DialogShareBinding.bind(view, componenet);
                break;
            case R.layout.dialog_stroke_date_filter:
                binding = DialogStrokeDateFilterBinding.bind(view, componenet);
                break;
            case R.layout.dialog_stroke_export_date:
                binding = DialogStrokeExportDateBinding.bind(view, componenet);
                break;
            case R.layout.dialog_title:
                binding = DialogTitleBinding.bind(view, componenet);
                break;
            case R.layout.dialog_update:
                binding = DialogUpdateBinding.bind(view, componenet);
                break;
            // Fragment layouts likewise keep the Fragment prefix in each class name.
            case R.layout.fragment_challenge:
                binding = FragmentChallengeBinding.bind(view, componenet);
                break;
            case R.layout.fragment_dynamic:
                binding = FragmentDynamicBinding.bind(view, componenet);
                break;
            case R.layout.fragment_home:
                binding = FragmentHomeBinding.bind(view, componenet);
                break;
            case R.layout.fragment_more:
                binding = FragmentMoreBinding.bind(view, componenet);
                break;
            case R.layout.fragment_stroke_all:
                binding = FragmentStrokeAllBinding.bind(view, componenet);
                break;
            case R.layout.fragment_stroke_business:
                binding = FragmentStrokeBusinessBinding.bind(view, componenet);
                break;
            case R.layout.fragment_webview:
                binding = FragmentWebviewBinding.bind(view, componenet);
                break;
            // Holder layouts mix naming styles. holder_add_car through holder_dynamic_btn keep the
            // Holder prefix, while the entries from holder_dynamic_drive_behavior through
            // holder_stroke_item drop it.
            case R.layout.holder_add_car:
                binding = HolderAddCarBinding.bind(view, componenet);
                break;
            case R.layout.holder_add_elec_area:
                binding = HolderAddElecAreaBinding.bind(view, componenet);
                break;
            case R.layout.holder_add_elec_area_tip:
                binding = HolderAddElecAreaTipBinding.bind(view, componenet);
                break;
            case R.layout.holder_car:
                binding = HolderCarBinding.bind(view, componenet);
                break;
            case R.layout.holder_car_brand:
                binding = HolderCarBrandBinding.bind(view, componenet);
                break;
            case R.layout.holder_car_brand_series:
                binding = HolderCarBrandSeriesBinding.bind(view, componenet);
                break;
            case R.layout.holder_car_dynamic_set:
                binding = HolderCarDynamicSetBinding.bind(view, componenet);
                break;
            case R.layout.holder_car_inmanage:
                binding = HolderCarInmanageBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_btn:
                binding = HolderDynamicBtnBinding.bind(view, componenet);
                break;
            // From here the Holder prefix is gone. From holder_home_photo on, several classes
            // carry Holder as a suffix instead, such as HomePhotoHolderBinding and
            // LoadHolderBinding.
            case R.layout.holder_dynamic_drive_behavior:
                binding = DynamicDriveBehaviorBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_ele_area:
                binding = DynamicEleAreaBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_filter_type:
                binding = DynamicFilterTypeBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_filter_type_group:
                binding = DynamicFilterTypeGroupBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_only_me:
                binding = DynamicOnlyMeBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_path:
                binding = DynamicPathBinding.bind(view, componenet);
                break;
            case R.layout.holder_dynamic_tip:
                binding = DynamicTipBinding.bind(view, componenet);
                break;
            case R.layout.holder_elec_area:
                binding = ElecAreaBinding.bind(view, componenet);
                break;
            case R.layout.holder_elec_area_edit:
                binding = ElecAreaEditBinding.bind(view, componenet);
                break;
            case R.layout.holder_empty:
                binding = EmptyBinding.bind(view, componenet);
                break;
            case R.layout.holder_home_header:
                binding = HomeHeaderBinding.bind(view, componenet);
                break;
            case R.layout.holder_home_photo:
                binding = HomePhotoHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_home_set:
                binding = HomeSetHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_home_stroke:
                binding = HomeStrokeHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_load:
                binding = LoadHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_notification_car:
                binding = NotificationCarHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_phone_area:
                binding = PhoneAreaHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_photo:
                binding = PhotoHolderBinding.bind(view, componenet);
                break;
            // holder_select_car and holder_select_car_all pair with SelectCarHolderBinding and
            // SelectCarAllHolderBinding. These are distinct from SelectCarActivityBinding, which
            // is used for activity_select_car.
            case R.layout.holder_select_car:
                binding = SelectCarHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_select_car_all:
                binding = SelectCarAllHolderBinding.bind(view, componenet);
                break;
            case R.layout.holder_stroke_business_tip:
                binding = StrokeBusinessTipBinding.bind(view, componenet);
                break;
            case R.layout.holder_stroke_item:
                binding = StrokeItemBinding.bind(view, componenet);
                break;
            // holder_stroke_this_month and holder_wifi go back to keeping the Holder prefix, so
            // position in the list does not tell which naming style a holder uses.
            case R.layout.holder_stroke_this_month:
                binding = HolderStrokeThisMonthBinding.bind(view, componenet);
                break;
            case R.layout.holder_wifi:
                binding = HolderWifiBinding.bind(view, componenet);
                break;
            // Pop layouts keep the Pop prefix in the class name.
            case R.layout.pop_dynamic_filter:
                binding = PopDynamicFilterBinding.bind(view, componenet);
                break;
            case R.layout.pop_latlng_tip:
                binding = PopLatlngTipBinding.bind(view, componenet);
                break;
            case R.layout.pop_version_switch:
                binding = PopVersionSwitchBinding.bind(view, componenet);
                break;
            // View layouts keep the View prefix. The digits in view_verifycode15 and
            // view_verifycode4 carry into ViewVerifycode15Binding and ViewVerifycode4Binding
            // unchanged.
            case R.layout.view_car_status_item:
                binding = ViewCarStatusItemBinding.bind(view, componenet);
                break;
            case R.layout.view_verifycode15:
                binding = ViewVerifycode15Binding.bind(view, componenet);
                break;
            case R.layout.view_verifycode4:
                binding = ViewVerifycode4Binding.bind(view, componenet);
                break;
        }
        // This branch and the line after it both return the value held in binding. The method
        // therefore hands back the bound object for a matched id and null for any other, and
        // LayoutBindings passes that null on to its own callers after an unchecked cast.
        if(binding != null) {
            return binding;
        }
        return null;
    }

    /**
     * Returns null for every argument, whatever the layoutId or the number of views. It is the
     * target of LayoutBindings.bindViews, which bindChildren uses whenever anything other than
     * exactly one child is to be bound, so those calls yield null as well.
     */
    ViewDataBinding bindingForViews(DataBindingComponent componenet, View[] view, int layoutId) {
        return null;
    }

}
