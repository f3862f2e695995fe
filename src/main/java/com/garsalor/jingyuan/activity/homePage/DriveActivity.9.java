package com.garsalor.jingyuan.activity.homePage;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.App;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.SelfDefinedControlInfo;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.rocker.RockerViewSelfDefinitionHelper;
import com.garsalor.jingyuan.sql.GreenDaoManager;
import com.garsalor.jingyuan.sql.openControlBean;
import com.garsalor.jingyuan.ui.MyOpenControlCheckBox;
import com.garsalor.jingyuan.ui.MyOpenControlMonitorView;
import com.garsalor.jingyuan.ui.settingPopup.MyPopOpenControlView;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;

/**
 * Screen with a control view, a monitor view and sixteen configurable buttons
 * (cbButton1..cbButton16). Their layout and values come from the custom control settings loaded
 * for vehicle_id.
 */
public class DriveActivity extends BaseActivity {

    @BindView(R.id.mycontrolView)
    MyPopOpenControlView mycontrolView;
    @BindView(R.id.cbButton1)
    MyOpenControlCheckBox cbButton1;
    @BindView(R.id.cbButton2)
    MyOpenControlCheckBox cbButton2;
    @BindView(R.id.cbButton3)
    MyOpenControlCheckBox cbButton3;
    @BindView(R.id.cbButton4)
    MyOpenControlCheckBox cbButton4;
    @BindView(R.id.cbButton5)
    MyOpenControlCheckBox cbButton5;
    @BindView(R.id.cbButton6)
    MyOpenControlCheckBox cbButton6;
    @BindView(R.id.cbButton7)
    MyOpenControlCheckBox cbButton7;
    @BindView(R.id.cbButton8)
    MyOpenControlCheckBox cbButton8;
    @BindView(R.id.cbButton9)
    MyOpenControlCheckBox cbButton9;
    @BindView(R.id.cbButton10)
    MyOpenControlCheckBox cbButton10;
    @BindView(R.id.cbButton11)
    MyOpenControlCheckBox cbButton11;
    @BindView(R.id.cbButton12)
    MyOpenControlCheckBox cbButton12;
    @BindView(R.id.cbButton13)
    MyOpenControlCheckBox cbButton13;
    @BindView(R.id.cbButton14)
    MyOpenControlCheckBox cbButton14;
    @BindView(R.id.cbButton15)
    MyOpenControlCheckBox cbButton15;
    @BindView(R.id.cbButton16)
    MyOpenControlCheckBox cbButton16;
    @BindView(R.id.MyControlMonitorView)
    MyOpenControlMonitorView MyControlMonitorView;

    private RockerViewSelfDefinitionHelper SelfDefindedrokerViewHelper;

    SelfDefinedControlInfo allOpenControlInfo;
    public String vehicle_id;
    private SPUtils sp;
    String phone;

    private GreenDaoManager greenDaoManager;

    //Get custom control settings
    public void getAllOpenControlOpen() {

        // The callback uses sp, greenDaoManager, SelfDefindedrokerViewHelper and the bound views
        // without null checks, so all of them must be set before this is called.
        App.startControlRandom();
        BaseParameter param = BaseParameter.getHashMap();
        param.put("uuid_random_string", sp.getCONTROL_TOKEN());
        param.put("vehicle_id", vehicle_id);
        param.put("phone", phone);
        Flowable<SelfDefinedControlInfo> flowable = RtRxOkHttp.getInstance().getApiService().getAllOpenControlOpen(param);

        RtRxOkHttp.getInstance().createRtRx(this, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object response, boolean isok, int mark) {
                if (isok) {
                    allOpenControlInfo = (SelfDefinedControlInfo) response;
                    // Only code "1" counts as success. Any other code, or a null body, shows the
                    // failure toast and returns before anything is cleared, so the previous local
                    // settings stay in use. The field already holds the rejected response at that
                    // point.
                    if (allOpenControlInfo == null || !"1".equals(allOpenControlInfo.getCode())) {
                        toast(getString(R.string.drive_tips_get_custom_settings_failed));
                        return;
                    }

                    //clear all stored data, then store the new settings
                    if (allOpenControlInfo.getSelfdefined()!= null) {
                        // Channel types 1..8 are zeroed before the rows are replaced, so they hold
                        // 0 rather than the old values until the read-back below.
                        sp.putchannel_01_self_type(0);
                        sp.putchannel_02_self_type(0);
                        sp.putchannel_03_self_type(0);
                        sp.putchannel_04_self_type(0);
                        sp.putchannel_05_self_type(0);
                        sp.putchannel_06_self_type(0);
                        sp.putchannel_07_self_type(0);
                        sp.putchannel_08_self_type(0);

                        // Every load reuses ids 1..24, so the old rows are removed before the new
                        // ones are added. Ids 1-4 are rockers, 5-8 rocker sliders, 9-16 the upper
                        // buttons and 17-24 the lower buttons.
                        greenDaoManager.deleteAll();
                        SelfDefinedControlInfo.ControlConfigDTO controlInfo = allOpenControlInfo.getSelfdefined();
                        greenDaoManager.addBean(setRockerContent(1, controlInfo.getRocker_left_horizontal()));
                        greenDaoManager.addBean(setRockerContent(2, controlInfo.getRocker_left_vertical()));
                        greenDaoManager.addBean(setRockerContent(3, controlInfo.getRocker_right_horizontal()));
                        greenDaoManager.addBean(setRockerContent(4, controlInfo.getRocker_right_vertical()));
                        greenDaoManager.addBean(setRockerSliderContent(5, controlInfo.getRocker_slider_left_horizontal()));
                        greenDaoManager.addBean(setRockerSliderContent(6, controlInfo.getRocker_slider_left_vertical()));
                        greenDaoManager.addBean(setRockerSliderContent(7, controlInfo.getRocker_slider_right_horizontal()));
                        greenDaoManager.addBean(setRockerSliderContent(8, controlInfo.getRocker_slider_right_vertical()));
                        greenDaoManager.addBean(setButtonContent(9, controlInfo.getButton_up_1()));
                        greenDaoManager.addBean(setButtonContent(10, controlInfo.getButton_up_2()));
                        greenDaoManager.addBean(setButtonContent(11, controlInfo.getButton_up_3()));
                        greenDaoManager.addBean(setButtonContent(12, controlInfo.getButton_up_4()));
                        greenDaoManager.addBean(setButtonContent(13, controlInfo.getButton_up_5()));
                        greenDaoManager.addBean(setButtonContent(14, controlInfo.getButton_up_6()));
                        greenDaoManager.addBean(setButtonContent(15, controlInfo.getButton_up_7()));
                        greenDaoManager.addBean(setButtonContent(16, controlInfo.getButton_up_8()));
                        greenDaoManager.addBean(setButtonContent(17, controlInfo.getButton_down_1()));
                        greenDaoManager.addBean(setButtonContent(18, controlInfo.getButton_down_2()));
                        greenDaoManager.addBean(setButtonContent(19, controlInfo.getButton_down_3()));
                        greenDaoManager.addBean(setButtonContent(20, controlInfo.getButton_down_4()));
                        greenDaoManager.addBean(setButtonContent(21, controlInfo.getButton_down_5()));
                        greenDaoManager.addBean(setButtonContent(22, controlInfo.getButton_down_6()));
                        greenDaoManager.addBean(setButtonContent(23, controlInfo.getButton_down_7()));
                        greenDaoManager.addBean(setButtonContent(24, controlInfo.getButton_down_8()));
                        // The channel types are read back only after all 24 addBean calls, once
                        // the new rows are in place.
                        sp.putchannel_01_self_type(greenDaoManager.getChannelType(1));
                        sp.putchannel_02_self_type(greenDaoManager.getChannelType(2));
                        sp.putchannel_03_self_type(greenDaoManager.getChannelType(3));
                        sp.putchannel_04_self_type(greenDaoManager.getChannelType(4));
                        sp.putchannel_05_self_type(greenDaoManager.getChannelType(5));
                        sp.putchannel_06_self_type(greenDaoManager.getChannelType(6));
                        sp.putchannel_07_self_type(greenDaoManager.getChannelType(7));
                        sp.putchannel_08_self_type(greenDaoManager.getChannelType(8));
                    }
                    // Runs for every response with code "1", whether or not new settings were
                    // stored.
                    SelfDefindedrokerViewHelper.updateData();
                    mycontrolView.update();
                    MyControlMonitorView.update();
                }else {
                    toast(getString(R.string.drive_tips_get_custom_settings_failed));
                }

            }
        }, 810);
    }

    /**
     * Builds the row for one rocker axis with type 1. A null entry keeps only the id, the type and
     * channel -1; middle, min and max are left unset.
     */
    private openControlBean setRockerContent(long id, SelfDefinedControlInfo.ControlConfigDTO.RockerDTO content){
        openControlBean selfDefinedControl = new openControlBean();
        selfDefinedControl.setId(id);
        selfDefinedControl.setType(1);
        if (content != null) {
            selfDefinedControl.setMiddle(StringUtils.getIntByString(content.getMiddle()));
            selfDefinedControl.setMin(StringUtils.getIntByString(content.getMin()));
            selfDefinedControl.setMax(StringUtils.getIntByString(content.getMax()));
            selfDefinedControl.setChannel(StringUtils.getIntByString(content.getChannel()));
        }else {
            // Channel -1 marks an axis with no settings in the response.
            selfDefinedControl.setChannel(-1);
        }
        return selfDefinedControl;
    }

    /**
     * Same as setRockerContent, but with type 2 and defaultX in place of middle.
     */
    private openControlBean setRockerSliderContent(long id, SelfDefinedControlInfo.ControlConfigDTO.RockerSliderDTO content){
        openControlBean selfDefinedControl = new openControlBean();
        selfDefinedControl.setId(id);
        selfDefinedControl.setType(2);
        if (content != null) {
            selfDefinedControl.setDefaultX(StringUtils.getIntByString(content.getDefaultX()));
            selfDefinedControl.setMin(StringUtils.getIntByString(content.getMin()));
            selfDefinedControl.setMax(StringUtils.getIntByString(content.getMax()));
            selfDefinedControl.setChannel(StringUtils.getIntByString(content.getChannel()));
        }else {
            selfDefinedControl.setChannel(-1);
        }
        return selfDefinedControl;
    }

    /**
     * Builds the row for one button. For a non-null entry it also updates the stored value and the
     * on-screen button through setChannelValue. The type comes from getButtonType, so an unknown
     * type name is stored as 0.
     */
    private openControlBean setButtonContent(long id, SelfDefinedControlInfo.ControlConfigDTO.ButtonDTO content){
        openControlBean selfDefinedControl = new openControlBean();
        selfDefinedControl.setId(id);
        // A null entry sets only the id and channel -1. setChannelValue is then skipped, so the
        // matching cbButton keeps its earlier visibility and settings, and its stored value is not
        // rewritten.
        if (content != null) {
            int wtype = getButtonType(content.getType());
            int defaultX = StringUtils.getIntByString(content.getDefaultX());
            int channel = StringUtils.getIntByString(content.getChannel());
            int state_one = StringUtils.getIntByString(content.getState_one());
            int state_two = StringUtils.getIntByString(content.getState_two());
            int state_three = StringUtils.getIntByString(content.getState_three());
            int icon = StringUtils.getIntByString(content.getIcon());

            selfDefinedControl.setType(wtype);
            selfDefinedControl.setDefaultX(defaultX);
            selfDefinedControl.setState_one(state_one);
            selfDefinedControl.setState_two(state_two);
            selfDefinedControl.setState_three(state_three);
            selfDefinedControl.setIcon(icon);
            selfDefinedControl.setChannel(channel);

            //set values
            setChannelValue(id, defaultX, channel, wtype, icon, state_one, state_two, state_three);
        }else {
            selfDefinedControl.setChannel(-1);
        }
        return selfDefinedControl;
    }

    /**
     * Stores the default value for the button with the given id and shows it
     * (configured) when it has a channel, otherwise hides it.
     * id : 9..24, mapped to cbButton1..cbButton16
     */
    private void setChannelValue(long id, int defaultX, int channel, int wtype, int icon, int state_one, int state_two, int state_three) {
        // Ids outside 9..24 match no case and change nothing.
        switch ((int)id) {
            case 9:
                // The default value is stored even when the button is hidden. A button id maps to
                // cbButtonN with N = id - 8; for example, id 13 goes to cbButton5.
                sp.putValue_09(defaultX);
                // Only a channel above 0 shows the button; 0 or a negative channel hides it.
                // INVISIBLE keeps the button's place in the layout, so the other buttons do not
                // shift.
                if (channel > 0) {
                    cbButton1.setVisibility(View.VISIBLE);
                    cbButton1.setButtonType(wtype);
                    cbButton1.setValue(defaultX, state_one, state_two, state_three);
                    cbButton1.setImageType(icon);
                }else{
                    cbButton1.setVisibility(View.INVISIBLE);
                }
                break;
            case 10:
                sp.putValue_10(defaultX);
                if (channel > 0) {
                    cbButton2.setVisibility(View.VISIBLE);
                    cbButton2.setButtonType(wtype);
                    cbButton2.setValue(defaultX, state_one, state_two, state_three);
                    cbButton2.setImageType(icon);
                }else{
                    cbButton2.setVisibility(View.INVISIBLE);
                }
                break;
            case 11:
                sp.putValue_11(defaultX);
                if (channel > 0) {
                    cbButton3.setVisibility(View.VISIBLE);
                    cbButton3.setButtonType(wtype);
                    cbButton3.setValue(defaultX, state_one, state_two, state_three);
                    cbButton3.setImageType(icon);
                }else{
                    cbButton3.setVisibility(View.INVISIBLE);
                }
                break;
            case 12:
                sp.putValue_12(defaultX);
                if (channel > 0) {
                    cbButton4.setVisibility(View.VISIBLE);
                    cbButton4.setButtonType(wtype);
                    cbButton4.setValue(defaultX, state_one, state_two, state_three);
                    cbButton4.setImageType(icon);
                }else{
                    cbButton4.setVisibility(View.INVISIBLE);
                }
                break;
            case 13:
                sp.putValue_13(defaultX);
                if (channel > 0) {
                    cbButton5.setVisibility(View.VISIBLE);
                    cbButton5.setButtonType(wtype);
                    cbButton5.setValue(defaultX, state_one, state_two, state_three);
                    cbButton5.setImageType(icon);
                }else{
                    cbButton5.setVisibility(View.INVISIBLE);
                }
                break;
            case 14:
                sp.putValue_14(defaultX);
                if (channel > 0) {
                    cbButton6.setVisibility(View.VISIBLE);
                    cbButton6.setButtonType(wtype);
                    cbButton6.setValue(defaultX, state_one, state_two, state_three);
                    cbButton6.setImageType(icon);
                }else{
                    cbButton6.setVisibility(View.INVISIBLE);
                }
                break;
            case 15:
                sp.putValue_15(defaultX);
                if (channel > 0) {
                    cbButton7.setVisibility(View.VISIBLE);
                    cbButton7.setButtonType(wtype);
                    cbButton7.setValue(defaultX, state_one, state_two, state_three);
                    cbButton7.setImageType(icon);
                }else{
                    cbButton7.setVisibility(View.INVISIBLE);
                }
                break;
            case 16:
                sp.putValue_16(defaultX);
                if (channel > 0) {
                    cbButton8.setVisibility(View.VISIBLE);
                    cbButton8.setButtonType(wtype);
                    cbButton8.setValue(defaultX, state_one, state_two, state_three);
                    cbButton8.setImageType(icon);
                }else{
                    cbButton8.setVisibility(View.INVISIBLE);
                }
                break;
            case 17:
                sp.putValue_17(defaultX);
                if (channel > 0) {
                    cbButton9.setVisibility(View.VISIBLE);
                    cbButton9.setButtonType(wtype);
                    cbButton9.setValue(defaultX, state_one, state_two, state_three);
                    cbButton9.setImageType(icon);
                }else{
                    cbButton9.setVisibility(View.INVISIBLE);
                }
                break;
            case 18:
                sp.putValue_18(defaultX);
                if (channel > 0) {
                    cbButton10.setVisibility(View.VISIBLE);
                    cbButton10.setButtonType(wtype);
                    cbButton10.setValue(defaultX, state_one, state_two, state_three);
                    cbButton10.setImageType(icon);
                }else{
                    cbButton10.setVisibility(View.INVISIBLE);
                }
                break;
            case 19:
                sp.putValue_19(defaultX);
                if (channel > 0) {
                    cbButton11.setVisibility(View.VISIBLE);
                    cbButton11.setButtonType(wtype);
                    cbButton11.setValue(defaultX, state_one, state_two, state_three);
                    cbButton11.setImageType(icon);
                }else{
                    cbButton11.setVisibility(View.INVISIBLE);
                }
                break;
            case 20:
                sp.putValue_20(defaultX);
                if (channel > 0) {
                    cbButton12.setVisibility(View.VISIBLE);
                    cbButton12.setButtonType(wtype);
                    cbButton12.setValue(defaultX, state_one, state_two, state_three);
                    cbButton12.setImageType(icon);
                }else{
                    cbButton12.setVisibility(View.INVISIBLE);
                }
                break;
            case 21:
                sp.putValue_21(defaultX);
                if (channel > 0) {
                    cbButton13.setVisibility(View.VISIBLE);
                    cbButton13.setButtonType(wtype);
                    cbButton13.setValue(defaultX, state_one, state_two, state_three);
                    cbButton13.setImageType(icon);
                }else{
                    cbButton13.setVisibility(View.INVISIBLE);
                }
                break;
            case 22:
                sp.putValue_22(defaultX);
                if (channel > 0) {
                    cbButton14.setVisibility(View.VISIBLE);
                    cbButton14.setButtonType(wtype);
                    cbButton14.setValue(defaultX, state_one, state_two, state_three);
                    cbButton14.setImageType(icon);
                }else{
                    cbButton14.setVisibility(View.INVISIBLE);
                }
                break;
            case 23:
                sp.putValue_23(defaultX);
                if (channel > 0) {
                    cbButton15.setVisibility(View.VISIBLE);
                    cbButton15.setButtonType(wtype);
                    cbButton15.setValue(defaultX, state_one, state_two, state_three);
                    cbButton15.setImageType(icon);
                }else{
                    cbButton15.setVisibility(View.INVISIBLE);
                }
                break;
            case 24:
                sp.putValue_24(defaultX);
                if (channel > 0) {
                    cbButton16.setVisibility(View.VISIBLE);
                    cbButton16.setButtonType(wtype);
                    cbButton16.setValue(defaultX, state_one, state_two, state_three);
                    cbButton16.setImageType(icon);
                }else{
                    cbButton16.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * type : io_two  adc_fixed   adc   io_three_fixed  io_two_fixed
     * */
    private int getButtonType(String value) {
        // This check must stay before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        int buttonType = 0;
        // Matching is exact and case-sensitive, so "ADC" or any name not listed here falls through
        // and yields 0, the same as an empty value. The mapping is adc 1, adc_fixed 2, io_two 3,
        // io_two_fixed 4, io_three_fixed 5.
        switch (value) {
            case "adc":
                buttonType = 1;
                break;
            case "adc_fixed":
                buttonType = 2;
                break;
            case "io_two":
                buttonType = 3;
                break;
            case "io_two_fixed":
                buttonType = 4;
                break;
            case "io_three_fixed":
                buttonType = 5;
                break;
        }
        return buttonType;
    }
}
