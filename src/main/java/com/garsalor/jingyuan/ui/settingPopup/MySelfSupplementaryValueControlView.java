/*
 * A collapsible settings panel for eight channels, each with a supplementary-packet value field, a
 * default-value field and a save button. The panel starts collapsed. Each time it expands, one
 * request reads the selected vehicle's configuration and fills all sixteen fields. A save button
 * checks only its own channel's pair and posts it to the server. Both requests send the car id and
 * phone number kept in SPUtils, and they show and hide the host activity's loading indicator
 * around the call.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.ConfigCalanddefBean;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.OrderEditTextView2;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 自定义补包与默认值控制
 */
public class MySelfSupplementaryValueControlView extends LinearLayout {

    /**
     * Kept from the constructor because the request code casts it to DriveActivity, so the view
     * must be hosted by that activity.
     */
    private Context mContext;
    RelativeLayout rlDriveGetChannelBuBao;
    ImageView ivChannelBuBaoBg;
    LinearLayout llBuBao;

    //1-8号通道的补包与默认值控件
    TextView ivBuBaoSave1;
    /**
     * The fields for each channel number N form a triple: etBuBaoN is the supplementary value,
     * etMoRenN is the default value, and ivBuBaoSaveN saves that pair. The number in the name
     * matches the channel id sent to the server.
     */
    OrderEditTextView2 etBuBao1;
    OrderEditTextView2 etMoRen1;
    TextView ivBuBaoSave2;
    OrderEditTextView2 etBuBao2;
    OrderEditTextView2 etMoRen2;
    TextView ivBuBaoSave3;
    OrderEditTextView2 etBuBao3;
    OrderEditTextView2 etMoRen3;
    TextView ivBuBaoSave4;
    OrderEditTextView2 etBuBao4;
    OrderEditTextView2 etMoRen4;
    TextView ivBuBaoSave5;
    OrderEditTextView2 etBuBao5;
    OrderEditTextView2 etMoRen5;
    TextView ivBuBaoSave6;
    OrderEditTextView2 etBuBao6;
    OrderEditTextView2 etMoRen6;
    TextView ivBuBaoSave7;
    OrderEditTextView2 etBuBao7;
    OrderEditTextView2 etMoRen7;
    TextView ivBuBaoSave8;
    OrderEditTextView2 etBuBao8;
    OrderEditTextView2 etMoRen8;


    /**
     * Every constructor only stores the context; the child views are bound later in
     * onFinishInflate, once the XML children exist.
     */
    public MySelfSupplementaryValueControlView(Context context) {
        super(context);
        mContext = context;
    }

    public MySelfSupplementaryValueControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MySelfSupplementaryValueControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public MySelfSupplementaryValueControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor no views are bound and no listeners are set, so the preview never
        // reaches SPUtils or the network.
        if (isInEditMode()) return;
        initView();
        initListener();
    }


    /**
     * Assigned in initView, so both requests must run after inflation has finished.
     */
    SPUtils sp;

    private void initView() {
        sp = SPUtils.getInstance();
        rlDriveGetChannelBuBao = findViewById(R.id.rlDriveGetChannelBuBao);
        ivChannelBuBaoBg = findViewById(R.id.ivChannelBuBaoBg);
        llBuBao = findViewById(R.id.llBuBao);

        //1-8号通道
        ivBuBaoSave1 = findViewById(R.id.ivBuBaoSave1);
        etBuBao1 = findViewById(R.id.etBuBao1);
        etMoRen1 = findViewById(R.id.etMoRen1);
        ivBuBaoSave2 = findViewById(R.id.ivBuBaoSave2);
        etBuBao2 = findViewById(R.id.etBuBao2);
        etMoRen2 = findViewById(R.id.etMoRen2);
        ivBuBaoSave3 = findViewById(R.id.ivBuBaoSave3);
        etBuBao3 = findViewById(R.id.etBuBao3);
        etMoRen3 = findViewById(R.id.etMoRen3);
        ivBuBaoSave4 = findViewById(R.id.ivBuBaoSave4);
        etBuBao4 = findViewById(R.id.etBuBao4);
        etMoRen4 = findViewById(R.id.etMoRen4);
        ivBuBaoSave5 = findViewById(R.id.ivBuBaoSave5);
        etBuBao5 = findViewById(R.id.etBuBao5);
        etMoRen5 = findViewById(R.id.etMoRen5);
        ivBuBaoSave6 = findViewById(R.id.ivBuBaoSave6);
        etBuBao6 = findViewById(R.id.etBuBao6);
        etMoRen6 = findViewById(R.id.etMoRen6);
        ivBuBaoSave7 = findViewById(R.id.ivBuBaoSave7);
        etBuBao7 = findViewById(R.id.etBuBao7);
        etMoRen7 = findViewById(R.id.etMoRen7);
        ivBuBaoSave8 = findViewById(R.id.ivBuBaoSave8);
        etBuBao8 = findViewById(R.id.etBuBao8);
        // Only channel 8's supplementary field gets the gray_999 text color here; the other fields
        // keep the color from the layout.
        etBuBao8.setTextColor(mContext.getResources().getColor(R.color.gray_999));
        etMoRen8 = findViewById(R.id.etMoRen8);
    }

    /**
     * Tracks whether llBuBao is expanded; the header click flips it.
     */
    private boolean isShow = false;

    private void initListener() {
        // Expanding and collapsing also swap the arrow icon. Expanding always fetches again, so
        // reopening the panel throws away unsaved edits.
        rlDriveGetChannelBuBao.setOnClickListener((view) -> {
            if (isShow) {
                isShow = false;
                llBuBao.setVisibility(View.GONE);
                ivChannelBuBaoBg.setImageResource(R.mipmap.icon_arrow_right);
            } else {
                isShow = true;
                llBuBao.setVisibility(View.VISIBLE);
                ivChannelBuBaoBg.setImageResource(R.mipmap.icon_arrow_down);
                // An empty channel id requests the configuration for every channel; the success
                // callback reads all eight channel values from a single response.
                getConfigCalanddef("");
            }
        });

        // Each button sends its channel number as a string ("1" to "8") together with the current
        // text of its own two fields, and nothing from the other channels.
        ivBuBaoSave1.setOnClickListener((view) -> {
            setConfigCalanddef("1", etBuBao1.getText(), etMoRen1.getText());
        });
        ivBuBaoSave2.setOnClickListener((view) -> {
            setConfigCalanddef("2", etBuBao2.getText(), etMoRen2.getText());
        });
        ivBuBaoSave3.setOnClickListener((view) -> {
            setConfigCalanddef("3", etBuBao3.getText(), etMoRen3.getText());
        });
        ivBuBaoSave4.setOnClickListener((view) -> {
            setConfigCalanddef("4", etBuBao4.getText(), etMoRen4.getText());
        });
        ivBuBaoSave5.setOnClickListener((view) -> {
            setConfigCalanddef("5", etBuBao5.getText(), etMoRen5.getText());
        });
        ivBuBaoSave6.setOnClickListener((view) -> {
            setConfigCalanddef("6", etBuBao6.getText(), etMoRen6.getText());
        });
        ivBuBaoSave7.setOnClickListener((view) -> {
            setConfigCalanddef("7", etBuBao7.getText(), etMoRen7.getText());
        });
        ivBuBaoSave8.setOnClickListener((view) -> {
            setConfigCalanddef("8", etBuBao8.getText(), etMoRen8.getText());
        });
    }


    //获取自定义补包与默认值
    private void getConfigCalanddef(String channelid) {
        // The null check does not protect the cast: a non-null context that is not a DriveActivity
        // would throw ClassCastException here.
        if (mContext != null) {
            ((DriveActivity) mContext).showLoading();
        }
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("vehicle_id", sp.getSELECTED_CAR_ID());
        parameter.put("channel_id", channelid);
        parameter.put("phone", sp.getPhone());
        Flowable<ConfigCalanddefBean> flowable = RtRxOkHttp.getInstance().getApiService()
                .getConfigCalanddef(parameter);
        // The number 22 is passed through as the sort tag, and this callback ignores sort. When
        // isSuccess is false it only dismisses the loading indicator, with no toast.
        RtRxOkHttp.getInstance().createRtRx(mContext, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object o, boolean isSuccess, int sort) {
                if (mContext != null) {
                    ((DriveActivity) mContext).dismissLoading();
                }
                if (isSuccess) {
                    ConfigCalanddefBean bean = (ConfigCalanddefBean) o;
                    // The code "1" means success. The code "-3" gets a specific retry message, and
                    // any other code gets a generic one.
                    if ("1".equals(bean.getCode())) {
                        // This stops the callback from writing to the fields if the child views
                        // were never bound.
                        if (etBuBao1 == null) return;
                        if (bean.getChannel_config() != null) {
                            etBuBao1.setText(bean.getChannel_config().getChannel_01_cal());
                            etMoRen1.setText(bean.getChannel_config().getChannel_01_def());
                            etBuBao2.setText(bean.getChannel_config().getChannel_02_cal());
                            etMoRen2.setText(bean.getChannel_config().getChannel_02_def());
                            etBuBao3.setText(bean.getChannel_config().getChannel_03_cal());
                            etMoRen3.setText(bean.getChannel_config().getChannel_03_def());
                            etBuBao4.setText(bean.getChannel_config().getChannel_04_cal());
                            etMoRen4.setText(bean.getChannel_config().getChannel_04_def());
                            etBuBao5.setText(bean.getChannel_config().getChannel_05_cal());
                            etMoRen5.setText(bean.getChannel_config().getChannel_05_def());
                            etBuBao6.setText(bean.getChannel_config().getChannel_06_cal());
                            etMoRen6.setText(bean.getChannel_config().getChannel_06_def());
                            etBuBao7.setText(bean.getChannel_config().getChannel_07_cal());
                            etMoRen7.setText(bean.getChannel_config().getChannel_07_def());
                            etBuBao8.setText(bean.getChannel_config().getChannel_08_cal());
                            etMoRen8.setText(bean.getChannel_config().getChannel_08_def());
                        } else {
                            etBuBao1.setText("");
                            etMoRen1.setText("");
                            etBuBao2.setText("");
                            etMoRen2.setText("");
                            etBuBao3.setText("");
                            etMoRen3.setText("");
                            etBuBao4.setText("");
                            etMoRen4.setText("");
                            etBuBao5.setText("");
                            etMoRen5.setText("");
                            etBuBao6.setText("");
                            etMoRen6.setText("");
                            etBuBao7.setText("");
                            etMoRen7.setText("");
                            etBuBao8.setText("");
                            etMoRen8.setText("");
                        }
                    } else if ("-3".equals(bean.getCode())) {
                        CommonUtil.toast("获取补包与默认值失败,请重试");
                    } else {
                        CommonUtil.toast("请求失败");
                    }
                }
            }
        }, 22);
    }


    //设置自定义补包与默认值
    private void setConfigCalanddef(String channel, String cal, String def) {
        // An empty field is rejected before parsing, because Integer.parseInt cannot read empty
        // text. Empty input gets the same minimum-value message as a value that is too small.
        if (TextUtils.isEmpty(cal)) {
            CommonUtil.toast("补包值最小为100");
            return;
        }
        if (TextUtils.isEmpty(def)) {
            CommonUtil.toast("默认值最小为1000");
            return;
        }
        int c = Integer.parseInt(cal);
        int d = Integer.parseInt(def);
        // The limits are inclusive. For example, cal "99" parses to 99, which is below 100, so a
        // toast is shown and no request is sent. Cal "100" with def "1000" passes both checks.
        if (c < 100) {
            CommonUtil.toast("补包值最小为100");
            return;
        }
        // The supplementary value is checked first. If both values are too small, only the
        // supplementary-value message appears.
        if (d < 1000) {
            CommonUtil.toast("默认值最小为1000");
            return;
        }
        // Loading starts only after validation passes, so a rejected input never leaves the
        // indicator showing.
        if (mContext != null) {
            ((DriveActivity) mContext).showLoading();
        }
        BaseParameter parameter = BaseParameter.getHashMap();
        // The save fields travel in the request body built from this map, while an empty
        // BaseParameter map is still passed as the call's first argument. The values are sent as
        // the strings the user typed, not as the parsed ints.
        HashMap map = new HashMap<>();
        map.put("vehicle_id", sp.getSELECTED_CAR_ID());
        map.put("phone", sp.getPhone());
        map.put("channel_id", channel);
        map.put("cal_value", cal);
        map.put("def_value", def);
        RequestBody body = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService()
                .setConfigCalanddef(parameter, body);
        // The number 55 is this request's sort tag, and the callback does not read it.
        RtRxOkHttp.getInstance().createRtRx(mContext, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object o, boolean isSuccess, int sort) {
                if (mContext != null) {
                    ((DriveActivity) mContext).dismissLoading();
                }
                if (isSuccess) {
                    BaseInfo bean = (BaseInfo) o;
                    // The code "-2" means the vehicle was not found. The code "-4" and any
                    // unlisted code both show the same "save failed" message.
                    if ("1".equals(bean.getCode())) {
                        CommonUtil.toast("保存成功");
                    } else if ("-2".equals(bean.getCode())) {
                        CommonUtil.toast("车辆未找到");
                    } else if ("-4".equals(bean.getCode())) {
                        CommonUtil.toast("保存失败");
                    } else {
                        CommonUtil.toast("保存失败");
                    }
                } else {
                    // Unlike the fetch, a failed save request tells the user with a toast.
                    CommonUtil.toast("请求失败");
                }
            }
        }, 55);
    }

}
