/*
 * Lets the user configure mixed control for eight channels: each master channel 1 to 8 may be
 * paired with one slave channel, given a proportion value and set to forward or reverse, and the
 * whole feature can be switched on or off. After inflation the view binds its children, wires the
 * click handlers, shows the cached state from SPUtils, and then asks the server for the current
 * settings, which overwrite both the widgets and the cache. Per-channel state is kept in parallel
 * field sets (mixidN, isChannelcanuseN, isChannelReserveN). The pickers, the direction toggles,
 * the save button and the server reload all read and write these fields. Saving posts all eight
 * rows as one JSON body and, on success, reloads from the server so the screen shows what was
 * stored.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.MixedChannel;
import com.garsalor.jingyuan.bean.saveMix;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.ChooseChannelPopupWindow;
import com.garsalor.jingyuan.ui.OrderEditTextView;
import com.garsalor.jingyuan.ui.SelectorImageView;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.StringUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 1、获取混控通道控制，保存到本地
 * 2、设置混控通道控制任意通道，需要缓存本地
 */

public class MySelfDefindMixedControlView  extends LinearLayout {

    /**
     * Container for the eight mixing rows; it is VISIBLE while mixed control is on and GONE
     * otherwise, set in every place that changes the switch.
     */
    LinearLayout llMixed;
    /**
     * For each master channel N, tvHunKongChooseN is the slave picker label, showing CHn or 选择,
     * and etHunkongN holds the unsigned proportion; the sign is held separately in
     * isChannelReserveN.
     */
    TextView tvHunKongChoose1;
    OrderEditTextView etHunkong1;
    TextView tvHunKongChoose2;
    OrderEditTextView etHunkong2;
    TextView tvHunKongChoose3;
    OrderEditTextView etHunkong3;
    TextView tvHunKongChoose4;
    OrderEditTextView etHunkong4;
    TextView tvHunKongChoose5;
    OrderEditTextView etHunkong5;
    TextView tvHunKongChoose6;
    OrderEditTextView etHunkong6;
    TextView tvHunKongChoose7;
    OrderEditTextView etHunkong7;
    TextView tvHunKongChoose8;
    OrderEditTextView etHunkong8;

    /**
     * Save button; its handler gathers all eight rows at once and sends them in a single request.
     */
    TextView ivMixedSave;

     /**
      * Feature switch; after each successful server reply its checked state is set to match the
      * ISMIXED flag cached in SPUtils.
      */
     SelectorImageView siSelfdefindControlMixedButton;

     /**
      * Direction toggle for a channel, with its label: checked means forward (正向) and unchecked
      * means reverse (反向), kept in step with the matching isChannelReserve flag.
      */
     SelectorImageView siChannel1;
    TextView siChannel1Text;
     SelectorImageView siChannel2;
    TextView siChannel2Text;
    SelectorImageView siChannel3;
    TextView siChannel3Text;
    SelectorImageView siChannel4;
    TextView siChannel4Text;
    SelectorImageView siChannel5;
   TextView siChannel5Text;
   SelectorImageView siChannel6;
   TextView siChannel6Text;
    SelectorImageView siChannel7;
    TextView siChannel7Text;
    SelectorImageView siChannel8;
    TextView siChannel8Text;

    /**
     * Slave channel chosen for master N, from 1 to 8, or 0 for no slave; 0 is sent as an empty
     * channel_slave string and shown as 选择.
     */
    private int mixid1 = 0;
    private int mixid2 = 0;
    private int mixid3 = 0;
    private int mixid4 = 0;
    private int mixid5 = 0;
    private int mixid6 = 0;
    private int mixid7 = 0;
    private int mixid8 = 0;

    /**
     * Whether channel N may open its picker and be offered as a slave to other masters; set once
     * in initData from the cached channel types.
     */
    private boolean isChannelcanuse1 = false;
    private boolean isChannelcanuse2 = false;
    private boolean isChannelcanuse3 = false;
    private boolean isChannelcanuse4 = false;
    private boolean isChannelcanuse5 = false;
    private boolean isChannelcanuse6 = false;
    private boolean isChannelcanuse7 = false;
    private boolean isChannelcanuse8 = false;

    /**
     * True when channel N mixes in reverse; the save handler then sends the entered proportion
     * negated, and getMixedList sets this flag from the sign of the stored value.
     */
    private boolean isChannelReserve1 = false;
    private boolean isChannelReserve2 = false;
    private boolean isChannelReserve3 = false;
    private boolean isChannelReserve4 = false;
    private boolean isChannelReserve5 = false;
    private boolean isChannelReserve6 = false;
    private boolean isChannelReserve7 = false;
    private boolean isChannelReserve8 = false;

    /**
     * Preference helper assigned in initView; initListener handlers and initData both read it, so
     * initView must run first.
     */
    SPUtils sp;
    /**
     * Used for toasts, requests and the popup; settMixed casts it to DriveActivity, so saving only
     * works when this view is hosted in that activity.
     */
    private Context mContext;

    /**
     * Every constructor only stores the context; children are bound later in onFinishInflate, so
     * the view must be inflated from a layout that contains every id used in initView.
     */
    public MySelfDefindMixedControlView(Context context) {
        super(context);
        mContext = context;
    }

    public MySelfDefindMixedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MySelfDefindMixedControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public MySelfDefindMixedControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Runs once the XML children exist. In the layout editor it returns early, so no preferences
     * or requests are touched. initView must precede initListener, which attaches handlers to the
     * fields initView fills, and initData runs last because it writes to those widgets and starts
     * the first request.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        initView();

        initListener();

        initData();
    }

    private void initView() {
        sp = SPUtils.getInstance();
        // Each id must exist in the inflated layout; findViewById returns null otherwise, and
        // attaching a listener in initListener would then throw.
        llMixed = findViewById(R.id.llMixed);
        tvHunKongChoose1 = (TextView) findViewById(R.id.tvHunKongChoose1);
        etHunkong1 = (OrderEditTextView) findViewById(R.id.etHunkong1);
        tvHunKongChoose2 = (TextView) findViewById(R.id.tvHunKongChoose2);
        etHunkong2 = (OrderEditTextView) findViewById(R.id.etHunkong2);
        tvHunKongChoose3 = (TextView) findViewById(R.id.tvHunKongChoose3);
        etHunkong3 = (OrderEditTextView) findViewById(R.id.etHunkong3);
        tvHunKongChoose4 = (TextView) findViewById(R.id.tvHunKongChoose4);
        etHunkong4 = (OrderEditTextView) findViewById(R.id.etHunkong4);
        tvHunKongChoose5 = (TextView) findViewById(R.id.tvHunKongChoose5);
        etHunkong5 = (OrderEditTextView) findViewById(R.id.etHunkong5);
        tvHunKongChoose6 = (TextView) findViewById(R.id.tvHunKongChoose6);
        etHunkong6 = (OrderEditTextView) findViewById(R.id.etHunkong6);
        tvHunKongChoose7 = (TextView) findViewById(R.id.tvHunKongChoose7);
        etHunkong7 = (OrderEditTextView) findViewById(R.id.etHunkong7);
        tvHunKongChoose8 = (TextView) findViewById(R.id.tvHunKongChoose8);
        etHunkong8 = (OrderEditTextView) findViewById(R.id.etHunkong8);

        ivMixedSave =  findViewById(R.id.ivMixedSave);

        siSelfdefindControlMixedButton = (SelectorImageView) findViewById(R.id.siSelfdefindControlMixedButton);

        siChannel1 = (SelectorImageView) findViewById(R.id.siChannel1);
        siChannel1Text =  findViewById(R.id.siChannel1Text);

        siChannel2 = (SelectorImageView) findViewById(R.id.siChannel2);
        siChannel2Text =  findViewById(R.id.siChannel2Text);

        siChannel3 = (SelectorImageView) findViewById(R.id.siChannel3);
        siChannel3Text =  findViewById(R.id.siChannel3Text);

        siChannel4 = (SelectorImageView) findViewById(R.id.siChannel4);
        siChannel4Text =  findViewById(R.id.siChannel4Text);

        siChannel5 = (SelectorImageView) findViewById(R.id.siChannel5);
        siChannel5Text =  findViewById(R.id.siChannel5Text);

        siChannel6 = (SelectorImageView) findViewById(R.id.siChannel6);
        siChannel6Text =  findViewById(R.id.siChannel6Text);

        siChannel7 = (SelectorImageView) findViewById(R.id.siChannel7);
        siChannel7Text =  findViewById(R.id.siChannel7Text);

        siChannel8 = (SelectorImageView) findViewById(R.id.siChannel8);
        siChannel8Text =  findViewById(R.id.siChannel8Text);

    }


    private void initListener() {
        // Builds one MixedControlBean for each master 1 to 8, in fixed order and whether or not a
        // slave is set, so the server always receives eight rows.
        ivMixedSave.setOnClickListener(v -> {
            List<MixedChannel.MixedControlBean> listmixed = new ArrayList<MixedChannel.MixedControlBean>();
            MixedChannel.MixedControlBean mixed = new MixedChannel.MixedControlBean();
            mixed.setChannel_master("1");
            // An unset slave (0) is sent as an empty string, not as "0".
            mixed.setChannel_slave(mixid1 == 0 ? "" : mixid1 + "");
            // The entry holds a magnitude and the direction flag supplies the sign. Example:
            // etHunkong1 reads 40 with reverse on, so proportion_value is "-40"; with reverse off
            // it is "40".
            mixed.setProportion_value((isChannelReserve1 ? -etHunkong1.getText() : etHunkong1.getText()) + "");
            listmixed.add(mixed);

            MixedChannel.MixedControlBean mixed2 = new MixedChannel.MixedControlBean();
            mixed2.setChannel_master("2");
            mixed2.setChannel_slave(mixid2 == 0 ? "" : mixid2 + "");
            mixed2.setProportion_value((isChannelReserve2 ? -etHunkong2.getText() : etHunkong2.getText()) + "");
            listmixed.add(mixed2);

            MixedChannel.MixedControlBean mixed3 = new MixedChannel.MixedControlBean();
            mixed3.setChannel_master("3");
            mixed3.setChannel_slave(mixid3 == 0 ? "" : mixid3 + "");
            mixed3.setProportion_value((isChannelReserve3 ? -etHunkong3.getText() : etHunkong3.getText()) + "");
            listmixed.add(mixed3);

            MixedChannel.MixedControlBean mixed4 = new MixedChannel.MixedControlBean();
            mixed4.setChannel_master("4");
            mixed4.setChannel_slave(mixid4 == 0 ? "" : mixid4 + "");
            mixed4.setProportion_value((isChannelReserve4 ? -etHunkong4.getText() : etHunkong4.getText()) + "");
            listmixed.add(mixed4);

            MixedChannel.MixedControlBean mixed5 = new MixedChannel.MixedControlBean();
            mixed5.setChannel_master("5");
            mixed5.setChannel_slave(mixid5 == 0 ? "" : mixid5 + "");
            mixed5.setProportion_value((isChannelReserve5 ? -etHunkong5.getText() : etHunkong5.getText()) + "");
            listmixed.add(mixed5);

            MixedChannel.MixedControlBean mixed6 = new MixedChannel.MixedControlBean();
            mixed6.setChannel_master("6");
            mixed6.setChannel_slave(mixid6 == 0 ? "" : mixid6 + "");
            mixed6.setProportion_value((isChannelReserve6 ? -etHunkong6.getText() : etHunkong6.getText()) + "");
            listmixed.add(mixed6);

            MixedChannel.MixedControlBean mixed7 = new MixedChannel.MixedControlBean();
            mixed7.setChannel_master("7");
            mixed7.setChannel_slave(mixid7 == 0 ? "" : mixid7 + "");
            mixed7.setProportion_value((isChannelReserve7 ? -etHunkong7.getText() : etHunkong7.getText()) + "");
            listmixed.add(mixed7);

            MixedChannel.MixedControlBean mixed8 = new MixedChannel.MixedControlBean();
            mixed8.setChannel_master("8");
            mixed8.setChannel_slave(mixid8 == 0 ? "" : mixid8 + "");
            mixed8.setProportion_value((isChannelReserve8 ? -etHunkong8.getText() : etHunkong8.getText()) + "");
            listmixed.add(mixed8);
            // Passes the complete list to settMixed, which posts it and reloads on success.
            settMixed(listmixed);

        });

        // Requests the opposite of the cached ISMIXED flag. The switch and llMixed only change
        // after setMixed gets a success reply, so a failed request leaves the screen as it was.
        siSelfdefindControlMixedButton.setOnClickListener(v -> {
            if (sp.getISMIXED()) {
                setMixed(false);
            } else {
                setMixed(true);
            }
        });

        // The picker opens only for a channel whose cached type passed the check in initData;
        // otherwise a toast asks the user to set the channel's type to joystick (摇杆).
        tvHunKongChoose1.setOnClickListener(v -> {
            if (!isChannelcanuse1) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            // Passes the label and the master number so the popup can list the allowed slaves and
            // write the pick back into mixid1.
            showpop(tvHunKongChoose1, 1);
        });

        tvHunKongChoose2.setOnClickListener(v -> {
            if (!isChannelcanuse2) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose2, 2);
        });

        tvHunKongChoose3.setOnClickListener(v -> {
            if (!isChannelcanuse3) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose3, 3);
        });

        tvHunKongChoose4.setOnClickListener(v -> {
            if (!isChannelcanuse4) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose4, 4);

        });

        tvHunKongChoose5.setOnClickListener(v -> {
            if (!isChannelcanuse5) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose5, 5);
        });

        tvHunKongChoose6.setOnClickListener(v -> {
            if (!isChannelcanuse6) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose6, 6);
        });

        tvHunKongChoose7.setOnClickListener(v -> {
            if (!isChannelcanuse7) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose7, 7);
        });

        tvHunKongChoose8.setOnClickListener(v -> {
            if (!isChannelcanuse8) {
                CommonUtil.toast("请确保本通道类型为摇杆");
                return;
            }
            showpop(tvHunKongChoose8, 8);
        });

        // Flips the direction manually: a checked toggle becomes unchecked and channel 1 is marked
        // reversed, and the other way round. The new flag is only sent on the next save.
        siChannel1.setOnClickListener(v -> {
            if (siChannel1.isChecked()) {
                siChannel1.toggle(false);
                isChannelReserve1 = true;
                siChannel1Text.setText("反向");
            } else {
                siChannel1.toggle(true);
                isChannelReserve1 = false;
                siChannel1Text.setText("正向");
            }
        });
        // Channels 2 to 8 repeat the same toggle logic, each with its own flag and label.
        siChannel2.setOnClickListener(v -> {
            if (siChannel2.isChecked()) {
                siChannel2.toggle(false);
                isChannelReserve2 = true;
                siChannel2Text.setText("反向");
            } else {
                siChannel2.toggle(true);
                isChannelReserve2 = false;
                siChannel2Text.setText("正向");
            }
        });
        siChannel3.setOnClickListener(v -> {
            if (siChannel3.isChecked()) {
                siChannel3.toggle(false);
                isChannelReserve3 = true;
                siChannel3Text.setText("反向");
            } else {
                siChannel3.toggle(true);
                isChannelReserve3 = false;
                siChannel3Text.setText("正向");
            }
        });
        siChannel4.setOnClickListener(v -> {
            if (siChannel4.isChecked()) {
                siChannel4.toggle(false);
                isChannelReserve4 = true;
                siChannel4Text.setText("反向");
            } else {
                siChannel4.toggle(true);
                isChannelReserve4 = false;
                siChannel4Text.setText("正向");
            }
        });
        siChannel5.setOnClickListener(v -> {
            if (siChannel5.isChecked()) {
                siChannel5.toggle(false);
                isChannelReserve5 = true;
                siChannel5Text.setText("反向");
            } else {
                siChannel5.toggle(true);
                isChannelReserve5 = false;
                siChannel5Text.setText("正向");
            }
        });
        siChannel6.setOnClickListener(v -> {
            if (siChannel6.isChecked()) {
                siChannel6.toggle(false);
                isChannelReserve6 = true;
                siChannel6Text.setText("反向");
            } else {
                siChannel6.toggle(true);
                isChannelReserve6 = false;
                siChannel6Text.setText("正向");
            }
        });
        siChannel7.setOnClickListener(v -> {
            if (siChannel7.isChecked()) {
                siChannel7.toggle(false);
                isChannelReserve7 = true;
                siChannel7Text.setText("反向");
            } else {
                siChannel7.toggle(true);
                isChannelReserve7 = false;
                siChannel7Text.setText("正向");
            }
        });
        siChannel8.setOnClickListener(v -> {
            if (siChannel8.isChecked()) {
                siChannel8.toggle(false);
                isChannelReserve8 = true;
                siChannel8Text.setText("反向");
            } else {
                siChannel8.toggle(true);
                isChannelReserve8 = false;
                siChannel8Text.setText("正向");
            }
        });

    }

    ///设置混控通道开启或者关闭
    private void setMixed(boolean isopen) {
        // Switches the whole feature on or off on the server for the selected vehicle and phone;
        // isopen chooses the action "on" or "off".
        BaseParameter params = BaseParameter.getHashMap();
        params.put("vehicle_id", sp.getSELECTED_CAR_ID());
        params.put("phone", sp.getPhone());
        params.put("action", isopen ? "on" : "off");
        Flowable<BaseInfo> postSignFlowable = RtRxOkHttp.getInstance().getApiService().setmixed(params);
        // The trailing 24 is passed through as the request's sort value; this callback does not
        // read it.
        RtRxOkHttp.getInstance().createRtRx(mContext, postSignFlowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                if (isSuccess) {
                    BaseInfo sb = (BaseInfo) info;
                    // Only code "1" counts as success. On success the cached flag, the switch and
                    // the row container are updated together so they stay consistent.
                    if ("1".equals(sb.getCode())) {
                        if (isopen) {
                            sp.putISMIXED(true);
                            siSelfdefindControlMixedButton.toggle(true);
                            llMixed.setVisibility(View.VISIBLE);
                        } else {
                            sp.putISMIXED(false);
                            siSelfdefindControlMixedButton.toggle(false);
                            llMixed.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-1 code and a failed request show the same toast and change no
                        // state.
                        CommonUtil.toast("请求失败");
                    }

                } else {
                    CommonUtil.toast("请求失败");
                }
            }
        }, 24);
    }

    /**
     * Shows the cached switch state first, so the last known state is visible while the reload
     * runs. It then fills the usable-channel flags and starts getMixedList, whose reply overwrites
     * the switch and the rows.
     */
    private void initData() {

        //初始化通道状态
        if (sp.getISMIXED()) {
            siSelfdefindControlMixedButton.toggle(true);
            llMixed.setVisibility(View.VISIBLE);
        } else {
            siSelfdefindControlMixedButton.toggle(false);
            llMixed.setVisibility(View.GONE);
        }

        // A channel is usable when its cached type is nonzero and below 5. Example: type 3 gives
        // true; type 0 or type 5 gives false. These flags are not recomputed when the server reply
        // arrives.
        isChannelcanuse1 = sp.getchannel_01_self_type() < 5&&sp.getchannel_01_self_type() != 0;
        isChannelcanuse2 = sp.getchannel_02_self_type() < 5&&sp.getchannel_02_self_type() != 0;
        isChannelcanuse3 = sp.getchannel_03_self_type() < 5&&sp.getchannel_03_self_type() != 0;
        isChannelcanuse4 = sp.getchannel_04_self_type() < 5&&sp.getchannel_04_self_type() != 0;
        isChannelcanuse5 = sp.getchannel_05_self_type() < 5&&sp.getchannel_05_self_type() != 0;
        isChannelcanuse6 = sp.getchannel_06_self_type() < 5&&sp.getchannel_06_self_type() != 0;
        isChannelcanuse7 = sp.getchannel_07_self_type() < 5&&sp.getchannel_07_self_type() != 0;
        isChannelcanuse8 = sp.getchannel_08_self_type() < 5&&sp.getchannel_08_self_type() != 0;

        // The flags above must already be set here, because the reload does not touch them and the
        // pickers depend on them.
        getMixedList();
    }

    ///获取混控通道列表
    private void getMixedList() {
        // Fetches the current switch state and the per-channel rows for the selected vehicle and
        // phone.
        BaseParameter params = BaseParameter.getHashMap();
        params.put("vehicle_id", sp.getSELECTED_CAR_ID());
        params.put("phone", sp.getPhone());
        Flowable<MixedChannel> postSignFlowable = RtRxOkHttp.getInstance().getApiService().getmixedChannel(params);
        // Sort value 23 is passed through and not read here. A failed request or a code other than
        // "1" does nothing in this callback, with no toast, so the cached state stays on screen.
        RtRxOkHttp.getInstance().createRtRx(mContext, postSignFlowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                if (isSuccess) {
                    MixedChannel sb = (MixedChannel) info;
                    if ("1".equals(sb.getCode())) {

                        // Any switch value other than "on", including null, counts as off, and
                        // that result is written to the cache.
                        boolean isopen = "on".equals(sb.getMixed_control_switch());
                        sp.putISMIXED(isopen);
                        if (isopen) {
                            siSelfdefindControlMixedButton.toggle(true);
                            llMixed.setVisibility(View.VISIBLE);
                        } else {
                            siSelfdefindControlMixedButton.toggle(false);
                            llMixed.setVisibility(View.GONE);
                        }
                        // A null or empty list leaves every mixid, direction flag and entry as it
                        // was. Masters missing from a non-empty list also keep their previous
                        // values.
                        if (sb.getMixed_control() != null && sb.getMixed_control().size() > 0) {

                            // Keeps the received list in the listmixed field.
                            listmixed = sb.getMixed_control();
                            for (MixedChannel.MixedControlBean mix : listmixed) {
                                // Each entry is matched to its master by the strings "1" to "8",
                                // and any other master value is skipped. If two entries name the
                                // same master, the later one wins.
                                if ("1".equals(mix.getChannel_master())) {
                                    // An empty or null slave becomes 0; non-numeric slave text
                                    // also becomes 0 through getinttt.
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid1 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid1 = 0;
                                    tvHunKongChoose1.setText(getmixtext(mixid1));
                                    // Caches the slave and the signed proportion before the value
                                    // is split into magnitude and direction for the widgets.
                                    sp.putMIXEDCHANNEL1(mixid1);
                                    // An unparsable proportion becomes 0 and is treated as
                                    // forward.
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL1Num(getvalue);
                                    // The sign chooses the direction. Example: -25 sets reverse,
                                    // unchecks siChannel1 and writes 25 into etHunkong1; 0 or 25
                                    // sets forward and writes the value unchanged.
                                    if (getvalue >= 0) {
                                        isChannelReserve1 = false;
                                        siChannel1.toggle(true);
                                        siChannel1Text.setText("正向");
                                        etHunkong1.setText(getvalue + "");
                                    } else {
                                        isChannelReserve1 = true;
                                        siChannel1.toggle(false);
                                        siChannel1Text.setText("反向");
                                        etHunkong1.setText(-getvalue + "");
                                    }

                                } else if ("2".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid2 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid2 = 0;
                                    // Masters 2 to 8 repeat the same steps with their own fields,
                                    // widgets and cache keys.
                                    tvHunKongChoose2.setText(getmixtext(mixid2));
                                    sp.putMIXEDCHANNEL2(mixid2);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL2Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve2 = false;
                                        siChannel2.toggle(true);
                                        siChannel2Text.setText("正向");
                                        etHunkong2.setText(getvalue + "");
                                    } else {
                                        isChannelReserve2 = true;
                                        siChannel2.toggle(false);
                                        siChannel2Text.setText("反向");
                                        etHunkong2.setText(-getvalue + "");
                                    }

                                } else if ("3".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid3 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid3 = 0;
                                    tvHunKongChoose3.setText(getmixtext(mixid3));
                                    sp.putMIXEDCHANNEL3(mixid3);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL3Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve3 = false;
                                        siChannel3.toggle(true);
                                        siChannel3Text.setText("正向");
                                        etHunkong3.setText(getvalue + "");
                                    } else {
                                        isChannelReserve3 = true;
                                        siChannel3.toggle(false);
                                        siChannel3Text.setText("反向");
                                        etHunkong3.setText(-getvalue + "");
                                    }

                                } else if ("4".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid4 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid4 = 0;
                                    tvHunKongChoose4.setText(getmixtext(mixid4));
                                    sp.putMIXEDCHANNEL4(mixid4);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL4Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve4 = false;
                                        siChannel4.toggle(true);
                                        siChannel4Text.setText("正向");
                                        etHunkong4.setText(getvalue + "");
                                    } else {
                                        isChannelReserve4 = true;
                                        siChannel4.toggle(false);
                                        siChannel4Text.setText("反向");
                                        etHunkong4.setText(-getvalue + "");
                                    }

                                } else if ("5".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid5 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid5 = 0;
                                    tvHunKongChoose5.setText(getmixtext(mixid5));
                                    sp.putMIXEDCHANNEL5(mixid5);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL5Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve5 = false;
                                        siChannel5.toggle(true);
                                        siChannel5Text.setText("正向");
                                        etHunkong5.setText(getvalue + "");
                                    } else {
                                        isChannelReserve5 = true;
                                        siChannel5.toggle(false);
                                        siChannel5Text.setText("反向");
                                        etHunkong5.setText(-getvalue + "");
                                    }

                                } else if ("6".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid6 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid6 = 0;
                                    tvHunKongChoose6.setText(getmixtext(mixid6));
                                    sp.putMIXEDCHANNEL6(mixid6);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL6Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve6 = false;
                                        siChannel6.toggle(true);
                                        siChannel6Text.setText("正向");
                                        etHunkong6.setText(getvalue + "");
                                    } else {
                                        isChannelReserve6 = true;
                                        siChannel6.toggle(false);
                                        siChannel6Text.setText("反向");
                                        etHunkong6.setText(-getvalue + "");
                                    }

                                } else if ("7".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid7 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid7 = 0;
                                    tvHunKongChoose7.setText(getmixtext(mixid7));
                                    sp.putMIXEDCHANNEL7(mixid7);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL7Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve7 = false;
                                        siChannel7.toggle(true);
                                        siChannel7Text.setText("正向");
                                        etHunkong7.setText(getvalue + "");
                                    } else {
                                        isChannelReserve7 = true;
                                        siChannel7.toggle(false);
                                        siChannel7Text.setText("反向");
                                        etHunkong7.setText(-getvalue + "");
                                    }

                                } else if ("8".equals(mix.getChannel_master())) {
                                    if (!TextUtils.isEmpty(mix.getChannel_slave()))
                                        mixid8 = getinttt(mix.getChannel_slave());
                                    else
                                        mixid8 = 0;
                                    tvHunKongChoose8.setText(getmixtext(mixid8));
                                    sp.putMIXEDCHANNEL8(mixid8);
                                    int getvalue = getinttt(mix.getProportion_value());
                                    sp.putMIXEDCHANNEL8Num(getvalue);
                                    if (getvalue >= 0) {
                                        isChannelReserve8 = false;
                                        siChannel8.toggle(true);
                                        siChannel8Text.setText("正向");
                                        etHunkong8.setText(getvalue + "");
                                    } else {
                                        isChannelReserve8 = true;
                                        siChannel8.toggle(false);
                                        siChannel8Text.setText("反向");
                                        etHunkong8.setText(-getvalue + "");
                                    }

                                }
                            }

                        }
                    }

                }


            }
        }, 23);
    }


    /**
     * Holds the last mixed_control list from a successful reload; it is assigned in getMixedList.
     */
    List<MixedChannel.MixedControlBean> listmixed;

    ///保存设置混控通道列表
    private void settMixed(List<MixedChannel.MixedControlBean> listmixeds) {
        ((DriveActivity) mContext).showLoading();
        // The query map stays empty; phone and vehicle_id travel inside the JSON body instead.
        BaseParameter param = BaseParameter.getHashMap();
        // Wraps the eight rows together with the phone and the selected vehicle id; Gson turns
        // this into the request body, which is also logged.
        saveMix m = new saveMix();
        m.setPhone(sp.getPhone());
        m.setVehicle_id(sp.getSELECTED_CAR_ID());
        m.setMixed_control(listmixeds);
        String str = new Gson().toJson(m);
        Logger.e("defind------:" + str);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(str);
        Flowable<BaseInfo> postSignFlowable = RtRxOkHttp.getInstance().getApiService().setmixedChannel(param, requestBody);
        // The callback first dismisses the loading indicator shown before the request, whatever
        // the outcome. Sort value 55 is passed through.
        RtRxOkHttp.getInstance().createRtRx(mContext, postSignFlowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                ((DriveActivity) mContext).dismissLoading();
                if (isSuccess) {
                    BaseInfo sb = (BaseInfo) info;
                    if ("1".equals(sb.getCode())) {
                        // On success it reloads from the server, which rewrites the widgets, the
                        // mixid fields and the cache from what was stored.
                        getMixedList();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                    } else {
                        // A non-1 code leaves the local fields as edited, so the same rows can be
                        // saved again.
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                }
            }
        }, 55);

    }


    /**
     * 获取混控通道可使用通道  混控只能使用摇杆通道
     */
    private List<Integer> getListchannel(int nowChannel) {
        // Builds the slave choices for master nowChannel. 0 (no slave) is added first and is never
        // removed, because the removals below only target values 1 to 8.
        List<Integer> lists = new ArrayList<>();
        lists.add(0);
        // First offers every usable channel except the master itself.
        if (isChannelcanuse1 && nowChannel != 1)
            lists.add(1);
        if (isChannelcanuse2 && nowChannel != 2)
            lists.add(2);
        if (isChannelcanuse3 && nowChannel != 3)
            lists.add(3);
        if (isChannelcanuse4 && nowChannel != 4)
            lists.add(4);
        if (isChannelcanuse5 && nowChannel != 5)
            lists.add(5);
        if (isChannelcanuse6 && nowChannel != 6)
            lists.add(6);
        if (isChannelcanuse7 && nowChannel != 7)
            lists.add(7);
        if (isChannelcanuse8 && nowChannel != 8)
            lists.add(8);

        // Next, each master N that has a slave is applied. If nowChannel is already N's slave,
        // only 0 is left. Otherwise N and its slave are both removed. Example: channels 1 to 4
        // usable, nowChannel 3, mixid1 2: the list starts as [0,1,2,4], 1 and 2 are removed,
        // giving [0,4]. With nowChannel 2 the result is [0]. This rule also runs for nowChannel's
        // own mixid.
        if (mixid1 > 0) {
            if (nowChannel == mixid1) {
                lists.clear();
                lists.add(0);
            } else {
                // Integer.valueOf makes remove drop an element by value; with a plain int, remove
                // would drop the element at that index.
                lists.remove(Integer.valueOf(1));
                lists.remove(Integer.valueOf(mixid1));
            }
        }
        if (mixid2 > 0) {
            if (nowChannel == mixid2) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(2));
                lists.remove(Integer.valueOf(mixid2));
            }
        }
        if (mixid3 > 0) {
            if (nowChannel == mixid3) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(3));
                lists.remove(Integer.valueOf(mixid3));
            }
        }
        if (mixid4 > 0) {
            if (nowChannel == mixid4) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(4));
                lists.remove(Integer.valueOf(mixid4));
            }
        }
        if (mixid5 > 0) {
            if (nowChannel == mixid5) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(5));
                lists.remove(Integer.valueOf(mixid5));
            }
        }
        if (mixid6 > 0) {
            if (nowChannel == mixid6) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(6));
                lists.remove(Integer.valueOf(mixid6));
            }
        }
        if (mixid7 > 0) {
            if (nowChannel == mixid7) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(7));
                lists.remove(Integer.valueOf(mixid7));
            }
        }
        if (mixid8 > 0) {
            if (nowChannel == mixid8) {
                lists.clear();
                lists.add(0);
            } else {
                lists.remove(Integer.valueOf(8));
                lists.remove(Integer.valueOf(mixid8));
            }
        }
        return lists;
    }

    /**
     * Parses a decimal integer. Null, empty, non-numeric or out-of-range text all give 0 instead
     * of throwing. Example: "12" gives 12, "-30" gives -30, "abc" gives 0.
     */
    public int getinttt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns "0" for null or empty text and returns the value unchanged otherwise.
     */
    public String getAString(String value) {
        if (TextUtils.isEmpty(value))
            return "0";
        return value;
    }

    /**
     * Label for a slave picker: 3 gives "CH3", while 0 or any non-positive id gives 选择.
     */
    public String getmixtext(int mixId) {
        return mixId > 0 ? ("CH" + mixId) : "选择";
    }

    /**
     * Opens the slave picker beside tvs for master channel, listing only the choices that
     * getListchannel allows at that moment.
     */
    private void showpop(TextView tvs, int channel) {
        ChooseChannelPopupWindow chooseChannelPopupWindow = new ChooseChannelPopupWindow(mContext, getListchannel(channel), new ChooseChannelPopupWindow.popSeleterCallBack() {
            @Override
            public void select(int mixid) {

                // Records the pick only in the matching mixid field; nothing is sent or cached
                // until the save button is pressed.
                switch (channel) {
                    case 1:
                        mixid1 = mixid;
                        break;
                    case 2:
                        mixid2 = mixid;
                        break;
                    case 3:
                        mixid3 = mixid;
                        break;
                    case 4:
                        mixid4 = mixid;
                        break;
                    case 5:
                        mixid5 = mixid;
                        break;
                    case 6:
                        mixid6 = mixid;
                        break;
                    case 7:
                        mixid7 = mixid;
                        break;
                    case 8:
                        mixid8 = mixid;
                        break;
                }
                // Produces the same labels that getmixtext would.
                if (mixid == 0)
                    tvs.setText("选择");
                else
                    tvs.setText("CH" + mixid);

            }
        });
        // The popup is set up with init and then given the anchor's width, so the list matches the
        // label's width.
        chooseChannelPopupWindow.init();
        chooseChannelPopupWindow.setWidth(tvs.getWidth());
        // calculatePopWindowPos returns an x,y pair for the popup content. x is then moved left by
        // 27 dp, converted to pixels, before the popup is shown at that position.
        int[] location = StringUtils.calculatePopWindowPos(tvs, chooseChannelPopupWindow.getContentView());
        int palyoff = StringUtils.dip2px(27, mContext);//需要往左移动的距离
        location[0] = location[0] - palyoff;
        chooseChannelPopupWindow.showAtLocation(tvs, Gravity.TOP | Gravity.START, location[0], location[1]);

    }
}
