/*
 * Edits an "on" value and an "off" value for each of channels 03 to 08 inside a drawer popup, then
 * sends all of them to the server. onCreate loads the stored pairs from SPUtils into twelve string
 * fields. The two text fields show only the pair of the channel in choose_channel, and the radio
 * group swaps pairs in and out through storeFields. On save, the working strings are posted
 * through updateControlOpen together with the flags and defaults taken from openChannelInfo. They
 * are written back to SPUtils only when the server answers with code "1".
 */
package com.garsalor.jingyuan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.DrawerPopupView;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.bean.OpenChannelInfo;
import com.garsalor.jingyuan.bean.ResultInfo;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The content layout comes from getImplLayoutId. Views are looked up in initView, which onCreate
 * calls, so none of the view fields can be used before onCreate has run.
 */
public class MyDrawerPopupChannelView extends DrawerPopupView {
    /**
     * Loading dialog built in initDialog during onCreate. It is shown while the save request is
     * running and stays null until then, which is why showLoading and dismissLoading check it for
     * null.
     */
    private CustomDialog customdialog;
    Context context;
    RelativeLayout channlBack;
    RadioGroup settingchannlradiogroup;
    RadioButton ttSettingChannl03;
    RadioButton ttSettingChannl04;
    RadioButton ttSettingChannl05;
    RadioButton ttSettingChannl06;
    RadioButton ttSettingChannl07;
    RadioButton ttSettingChannl08;
    ImageView settingChannlOpenSub;
    EditText settingChannlOpenNum;
    ImageView settingChannlOpenAdd;
    ImageView settingChannlInterchange;
    ImageView settingChannlCloseSub;
    EditText settingChannlCloseNum;
    ImageView settingChannlCloseAdd;
    TextView settingChannlRestart;
    TextView settingChannlSave;

    /**
     * Working copies of each channel's on/off values, read from SPUtils in onCreate. Only the
     * chosen channel's pair is visible in the text fields, so these strings keep the other five
     * pairs between switches. They are what saveControlOpen sends and then persists.
     */
    private String channl3open="";
    private String channl3close="";
    private String channl4open="";
    private String channl4close="";
    private String channl5open="";
    private String channl5close="";
    private String channl6open="";
    private String channl6close="";
    private String channl7open="";
    private String channl7close="";
    private String channl8open="";
    private String channl8close="";

    /**
     * Decides which pair of channl fields the buttons and storeFields write to. It starts at "03",
     * matching the channel-03 values that onCreate puts into the text fields. A value outside "03"
     * to "08" would make every write branch skip.
     */
    private String choose_channel = "03"; //默认选择第三通道

    /**
     * Server-side channel configuration passed in by the caller. Each channel's enable flag and
     * default value are copied from it unchanged on save, and saving is refused while it is null.
     */
    OpenChannelInfo openChannelInfo;
	/**
	 * Only stores the arguments. Preferences and views are touched later, in onCreate.
	 */
	public MyDrawerPopupChannelView(Context context,OpenChannelInfo openChannelInfo ) {
		super(context);
        this.context = context;
        this.openChannelInfo = openChannelInfo;
	}
	@Override
	protected void onCreate() {
		super.onCreate();
        initDialog();
        channl3open = SPUtils.getInstance().getchannel_03_open();
        channl3close = SPUtils.getInstance().getchannel_03_close();
        channl4open = SPUtils.getInstance().getchannel_04_open();
        channl4close = SPUtils.getInstance().getchannel_04_close();
        channl5open = SPUtils.getInstance().getchannel_05_open();
        channl5close = SPUtils.getInstance().getchannel_05_close();
        channl6open = SPUtils.getInstance().getchannel_06_open();
        channl6close = SPUtils.getInstance().getchannel_06_close();
        channl7open = SPUtils.getInstance().getchannel_07_open();
        channl7close = SPUtils.getInstance().getchannel_07_close();
        channl8open = SPUtils.getInstance().getchannel_08_open();
        channl8close = SPUtils.getInstance().getchannel_08_close();
		initView();
        settingChannlOpenNum.setText(channl3open);
        settingChannlCloseNum.setText(channl3close);
	}
	//点击事件
    private void initView()	{
        channlBack = (RelativeLayout) findViewById(R.id.channl_back);
        settingchannlradiogroup = (RadioGroup) findViewById(R.id.setting_channl_radiogroup);
        ttSettingChannl03 = (RadioButton) findViewById(R.id.tt_setting_channl_03);
        ttSettingChannl04 = (RadioButton) findViewById(R.id.tt_setting_channl_04);
        ttSettingChannl05 = (RadioButton) findViewById(R.id.tt_setting_channl_05);
        ttSettingChannl06 = (RadioButton) findViewById(R.id.tt_setting_channl_06);
        ttSettingChannl07 = (RadioButton) findViewById(R.id.tt_setting_channl_07);
        ttSettingChannl08 = (RadioButton) findViewById(R.id.tt_setting_channl_08);
        settingChannlOpenSub = (ImageView) findViewById(R.id.setting_channl_open_sub);
        settingChannlOpenNum = (EditText) findViewById(R.id.setting_channl_open_num);
        settingChannlOpenAdd = (ImageView) findViewById(R.id.setting_channl_open_add);
        settingChannlInterchange = (ImageView) findViewById(R.id.setting_channl_interchange);
        settingChannlCloseSub = (ImageView) findViewById(R.id.setting_channl_close_sub);
        settingChannlCloseNum = (EditText) findViewById(R.id.setting_channl_close_num);
        settingChannlCloseAdd = (ImageView) findViewById(R.id.setting_channl_close_add);
        settingChannlRestart = (TextView) findViewById(R.id.setting_channl_restart);
        settingChannlSave = (TextView) findViewById(R.id.setting_channl_save);


        // Lowers the open value by one, stopping at zero. For example "5" becomes "4", while "0"
        // stays "0". The new text is then copied into the chosen channel's open string.
        settingChannlOpenSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press does nothing while the field is empty or not a whole number.
                Integer openNum = wholeNumber(settingChannlOpenNum);
                if (openNum == null) {
                    return;
                }
                // The strict greater-than check keeps this button from producing a negative value.
                // A negative number typed by hand is left as it is.
                if (openNum > 0) {
                    openNum--;
                    settingChannlOpenNum.setText("" + openNum);
                    if (choose_channel.equals("03")) {
                        channl3open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("04")) {
                        channl4open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("05")) {
                        channl5open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("06")) {
                        channl6open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("07")) {
                        channl7open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("08")) {
                        channl8open = settingChannlOpenNum.getText().toString();
                    }
                }
            }
        });
        // Raises the open value by one, but only from zero or above, so a typed "-3" is ignored.
        // The parsed value is an int, so "2147483647" would wrap to "-2147483648".
        settingChannlOpenAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer openNum = wholeNumber(settingChannlOpenNum);
                if (openNum == null) {
                    return;
                }
                if (openNum>=0){
                    openNum++;
                    settingChannlOpenNum.setText(""+openNum);

                    if (choose_channel.equals("03")) {
                        channl3open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("04")) {
                        channl4open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("05")) {
                        channl5open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("06")) {
                        channl6open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("07")) {
                        channl7open = settingChannlOpenNum.getText().toString();
                    }
                    else if (choose_channel.equals("08")) {
                        channl8open = settingChannlOpenNum.getText().toString();
                    }
                }
            }
        });
        // Same decrement rule as the open field, applied to the close value and the chosen
        // channel's close string.
        settingChannlCloseSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parse rule as the open field: empty or non-numeric text is ignored.
                Integer closeNum = wholeNumber(settingChannlCloseNum);
                if (closeNum == null) {
                    return;
                }
                if (closeNum>0){
                    closeNum--;
                    settingChannlCloseNum.setText(""+closeNum);
                    if (choose_channel.equals("03")) {
                        channl3close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("04")) {
                        channl4close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("05")) {
                        channl5close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("06")) {
                        channl6close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("07")) {
                        channl7close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("08")) {
                        channl8close = settingChannlCloseNum.getText().toString();
                    }
                }

            }
        });
        // Same increment rule as the open field, applied to the close value and the chosen
        // channel's close string.
        settingChannlCloseAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer closeNum = wholeNumber(settingChannlCloseNum);
                if (closeNum == null) {
                    return;
                }
                if (closeNum>=0){
                    closeNum++;
                    settingChannlCloseNum.setText(""+closeNum);
                    if (choose_channel.equals("03")) {
                        channl3close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("04")) {
                        channl4close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("05")) {
                        channl5close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("06")) {
                        channl6close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("07")) {
                        channl7close = settingChannlCloseNum.getText().toString();
                    }
                    else if (choose_channel.equals("08")) {
                        channl8close = settingChannlCloseNum.getText().toString();
                    }
                }
            }
        });
        // Swaps the raw texts of the two fields without parsing them, so empty or non-numeric text
        // is swapped too. For example open "1000" and close "2000" become 2000 and 1000, and both
        // are stored for the chosen channel.
        settingChannlInterchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String openNum = settingChannlOpenNum.getText().toString();
                String closeNum = settingChannlCloseNum.getText().toString();
                settingChannlOpenNum.setText(closeNum);
                settingChannlCloseNum.setText(openNum);
                if (choose_channel.equals("03")) {
                    channl3open = settingChannlOpenNum.getText().toString();
                    channl3close = settingChannlCloseNum.getText().toString();
                }
                else if (choose_channel.equals("04")) {
                    channl4open = settingChannlOpenNum.getText().toString();
                    channl4close = settingChannlCloseNum.getText().toString();
                }
                else if (choose_channel.equals("05")) {
                    channl5open = settingChannlOpenNum.getText().toString();
                    channl5close = settingChannlCloseNum.getText().toString();
                }
                else if (choose_channel.equals("06")) {
                    channl6open = settingChannlOpenNum.getText().toString();
                    channl6close = settingChannlCloseNum.getText().toString();
                }
                else if (choose_channel.equals("07")) {
                    channl7open = settingChannlOpenNum.getText().toString();
                    channl7close = settingChannlCloseNum.getText().toString();
                }
                else if (choose_channel.equals("08")) {
                    channl8open = settingChannlOpenNum.getText().toString();
                    channl8close = settingChannlCloseNum.getText().toString();
                }
            }
        });
        // Closes the popup without sending or persisting anything. Edits made since the last
        // successful save stay only in the channl strings of this instance.
        channlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        //Radiogroup选择监听
        settingchannlradiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Loads the chosen channel's stored pair into the fields. An id not listed here
                // leaves choose_channel and the fields as they were.
                // Keeps any typed text for the channel being left.
                storeFields();
                // Each case sets choose_channel before filling the fields. Any later button press
                // then writes to the newly shown channel.
                switch (i) {
                    case R.id.tt_setting_channl_03:
                        choose_channel = "03";
                        settingChannlOpenNum.setText(channl3open);
                        settingChannlCloseNum.setText(channl3close);
                        break;
                    case R.id.tt_setting_channl_04:
                        choose_channel = "04";
                        settingChannlOpenNum.setText(channl4open);
                        settingChannlCloseNum.setText(channl4close);
                        break;
                    case R.id.tt_setting_channl_05:
                        choose_channel = "05";
                        settingChannlOpenNum.setText(channl5open);
                        settingChannlCloseNum.setText(channl5close);
                        break;
                    case R.id.tt_setting_channl_06:
                        choose_channel = "06";
                        settingChannlOpenNum.setText(channl6open);
                        settingChannlCloseNum.setText(channl6close);
                        break;
                    case R.id.tt_setting_channl_07:
                        choose_channel = "07";
                        settingChannlOpenNum.setText(channl7open);
                        settingChannlCloseNum.setText(channl7close);
                        break;
                    case R.id.tt_setting_channl_08:
                        choose_channel = "08";
                        settingChannlOpenNum.setText(channl8open);
                        settingChannlCloseNum.setText(channl8close);
                        break;
                }
            }
        });


        // Resets all six channels in memory to open "1000" and close "2000" and shows those
        // values. Nothing reaches the server or SPUtils until a save succeeds.
        settingChannlRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingChannlOpenNum.setText("1000");
                settingChannlCloseNum.setText("2000");
                channl3open = "1000";
                channl3close = "2000";
                channl4open = "1000";
                channl4close = "2000";
                channl5open = "1000";
                channl5close = "2000";
                channl6open = "1000";
                channl6close = "2000";
                channl7open = "1000";
                channl7close = "2000";
                channl8open = "1000";
                channl8close = "2000";
            }
        });


        // All sending and persisting goes through saveControlOpen.
        settingChannlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveControlOpen();
            }
        });
    }

    //点击保存远程控制开关
    private void saveControlOpen() {
        // Without the server configuration the flags and defaults cannot be filled, so the request
        // is not built at all.
        if (openChannelInfo == null) {
            Toast.makeText(context,"通道配置信息未获取",Toast.LENGTH_LONG).show();
            return;
        }
        // Text typed directly into the fields only reaches the channl strings through storeFields,
        // so this call is needed before they are read below.
        storeFields();
        // The loading dialog is dismissed in the response callback on both the success and the
        // failure path.
        showLoading();
        String token = SPUtils.getInstance().getToken();
        // Identity keys come from SPUtils: phone, token and the selected vehicle id. Each channel
        // then adds four keys.
        HashMap map = new HashMap<>();
        map.put("phone", SPUtils.getInstance().getPhone());
        map.put("token", token);
        map.put("vehicle_id", SPUtils.getInstance().getSELECTED_CAR_ID());

        // For each channel, the enable flag and the default come from openChannelInfo, while the
        // on and off values come from the working strings edited in this popup.
        map.put("channel_open_03",openChannelInfo.getControl_config_open_custom().getChannel_open_03());
        map.put("channel_open_03_value_on",channl3open);
        map.put("channel_open_03_value_off",channl3close);
        map.put("channel_open_03_value_default",openChannelInfo.getControl_config_open_custom().getChannel_open_03_value_default());

        map.put("channel_open_04", openChannelInfo.getControl_config_open_custom().getChannel_open_04());
        map.put("channel_open_04_value_on", channl4open);
        map.put("channel_open_04_value_off", channl4close);
        map.put("channel_open_04_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_04_value_default());

        map.put("channel_open_05", openChannelInfo.getControl_config_open_custom().getChannel_open_05());
        map.put("channel_open_05_value_on", channl5open);
        map.put("channel_open_05_value_off", channl5close);
        map.put("channel_open_05_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_05_value_default());

        map.put("channel_open_06", openChannelInfo.getControl_config_open_custom().getChannel_open_06());
        map.put("channel_open_06_value_on", channl6open);
        map.put("channel_open_06_value_off", channl6close);
        map.put("channel_open_06_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_06_value_default());

        map.put("channel_open_07", openChannelInfo.getControl_config_open_custom().getChannel_open_07());
        map.put("channel_open_07_value_on", channl7open);
        map.put("channel_open_07_value_off", channl7close);
        map.put("channel_open_07_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_07_value_default());

        map.put("channel_open_08", openChannelInfo.getControl_config_open_custom().getChannel_open_08());
        map.put("channel_open_08_value_on", channl8open);
        map.put("channel_open_08_value_off", channl8close);
        map.put("channel_open_08_value_default", openChannelInfo.getControl_config_open_custom().getChannel_open_08_value_default());

        // The map becomes the request body for updateControlOpen. createRtRx runs the call and
        // reports back through the listener below with request code 1.
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(map);
        Flowable<ResultInfo> mRtFlowable = RtRxOkHttp.getInstance().getApiService().updateControlOpen(requestBody);
        RtRxOkHttp.getInstance().createRtRx(context, mRtFlowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int request) {
                dismissLoading();
                if (isSuccess) {
                    ResultInfo result = (ResultInfo) info;
                    // Local storage is updated only after the server accepts the values. A
                    // rejected or failed save leaves SPUtils holding the previously saved pairs.
                    if ("1".equals(result.getCode())) {  //反馈保存成功
                        SPUtils.getInstance().putchannel_03_open(channl3open);
                        SPUtils.getInstance().putchannel_03_close(channl3close);
                        SPUtils.getInstance().putchannel_04_open(channl4open);
                        SPUtils.getInstance().putchannel_04_close(channl4close);
                        SPUtils.getInstance().putchannel_05_open(channl5open);
                        SPUtils.getInstance().putchannel_05_close(channl5close);
                        SPUtils.getInstance().putchannel_06_open(channl6open);
                        SPUtils.getInstance().putchannel_06_close(channl6close);
                        SPUtils.getInstance().putchannel_07_open(channl7open);
                        SPUtils.getInstance().putchannel_07_close(channl7close);
                        SPUtils.getInstance().putchannel_08_open(channl8open);
                        SPUtils.getInstance().putchannel_08_close(channl8close);

                        // Tells observers of "CHANNEL_INFO_REFRESH" to reload, then closes the
                        // popup.
                        LiveEventBus
                                .get("CHANNEL_INFO_REFRESH")
                                .post("0");
                        Toast.makeText(context,"保存成功",Toast.LENGTH_LONG).show();
                        dismiss();
                    }
                    else Toast.makeText(context,"保存失败："+result.getReason(),Toast.LENGTH_LONG).show();
                } else Toast.makeText(context,"保存失败",Toast.LENGTH_LONG).show();
            }
        },1);
    }

    // The field's whole number, or null while it is empty or holds other text.
    private static Integer wholeNumber(EditText field) {
        try {
            return Integer.parseInt(field.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Copies the text of both fields into the values of choose_channel.
    private void storeFields() {
        String open = settingChannlOpenNum.getText().toString();
        String close = settingChannlCloseNum.getText().toString();
        if (choose_channel.equals("03")) { channl3open = open; channl3close = close; }
        else if (choose_channel.equals("04")) { channl4open = open; channl4close = close; }
        else if (choose_channel.equals("05")) { channl5open = open; channl5close = close; }
        else if (choose_channel.equals("06")) { channl6open = open; channl6close = close; }
        else if (choose_channel.equals("07")) { channl7open = open; channl7close = close; }
        else if (choose_channel.equals("08")) { channl8open = open; channl8close = close; }
    }

    /**
     * Builds the loading dialog from R.layout.dialog_custom_loading2 and starts its frame
     * animation once, here. The cast requires the ivLoading background to be an AnimationDrawable.
     */
    public void initDialog(){
        CustomDialog.DialogBuilder builder= new CustomDialog.DialogBuilder(context);
        View builderView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading2,null);
        customdialog = builder.setView(builderView).create().clickDisappear(true);

        ImageView progress = builderView.findViewById(R.id.ivLoading);
        AnimationDrawable animation = (AnimationDrawable) progress.getBackground();
        animation.start();
    }
    /**
     * The isShowing check keeps a second show call from reopening a dialog that is already
     * visible.
     */
    public void showLoading(){
        if(customdialog != null && (!customdialog.isShowing())){
            customdialog.showView();
        }
    }
    /**
     * Safe to call before initDialog has run, because of the null check.
     */
    public void dismissLoading(){
        if(customdialog != null){
            customdialog.dismissView();
        }
    }

    @Override
    protected int getImplLayoutId() {
		return R.layout.layout_channel_setting;
	}

}
