/*
 * Shows a settings panel for a self-defined remote control layout, with four rockers, four sliders
 * and sixteen buttons, and can save that layout to the server. On creation and on update() it
 * reads every stored control entry from the local database and sets each matching view's look by
 * whether that entry's channel is positive. Tapping a control opens a popup that edits that entry;
 * the popup's save callback restyles just that control. The save button asks for confirmation,
 * turns the first 24 list entries into a config object by position, and posts it for the selected
 * vehicle. Save results and closing are announced on the REFRESH_SELFDEFIND event channel.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.activity.homePage.DriveActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.SelfDefinedControlInfo;
import com.garsalor.jingyuan.bean.upSelfConrtolBean;
import com.garsalor.jingyuan.databinding.ViewOpencontrolBinding;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.sql.GreenDaoManager;
import com.garsalor.jingyuan.sql.openControlBean;
import com.garsalor.jingyuan.ui.TipsDialog;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.Logger;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

public class MyPopOpenControlView extends RelativeLayout {
    /**
     * View binding for view_opencontrol; it is set in initView before any listener or restyle call
     * reads it.
     */
    private ViewOpencontrolBinding binding;
    /**
     * Kept for dialogs, popups and toasts, and cast to DriveActivity when saving, so the view must
     * live inside that activity for a save to work.
     */
    private Context context;
    /**
     * Stored control entries shared by every listener, the edit popup and the save path; update()
     * replaces it with a fresh read from the database.
     */
    List<openControlBean> listall;
    /**
     * Each of the four constructors mirrors a standard View constructor, stores the context first
     * and then calls initView, so listeners always see a non-null context.
     */
    public MyPopOpenControlView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MyPopOpenControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MyPopOpenControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public MyPopOpenControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(Context mcontext) {
        // Inflating with attachToRoot true adds the layout under this view and returns this view,
        // which bind() then maps to the generated fields.
        binding = ViewOpencontrolBinding.bind(LayoutInflater.from(mcontext).inflate(R.layout.view_opencontrol, this, true));
        // In the layout preview the database is not touched and no listeners are set, so the panel
        // shows only its default layout.
        if (isInEditMode()) {
            return;
        }
        // Each control is styled by its own id, so an entry with id 3 restyles the right
        // horizontal rocker wherever it sits in the list; a null or empty result leaves the layout
        // defaults unchanged.
        listall = GreenDaoManager.getInstance().getALL();
        if (listall != null && listall.size() > 0) {
            for (openControlBean ob : listall) {
                // A positive channel selects the active look (passing false), and a channel of
                // zero or below selects the inactive look (passing true).
                if (ob.getChannel() > 0) {
                    setButtonChecked(ob.getId(), false);
                } else {
                    setButtonChecked(ob.getId(), true);
                }
            }
        }

        initListener();
    }

    /**
     * Same refresh as initView without setting listeners; the close button calls it to reset the
     * visuals to the stored state after popup edits.
     */
    public void update() {
        listall = GreenDaoManager.getInstance().getALL();
        if (listall != null && listall.size() > 0) {
            for (openControlBean ob : listall) {
                if (ob.getChannel() > 0) {
                    setButtonChecked(ob.getId(), false);
                } else {
                    setButtonChecked(ob.getId(), true);
                }
            }
        }
    }
    private void initListener() {
        binding.ivSave.setOnClickListener(v -> {
            // With no stored entries the save cannot build a config, so the user is told to leave
            // and re-enter the driving screen.
            if (listall != null && listall.size() > 0) {

                // The confirm dialog, and so the upload, only appear when DateUtil.isLastVoice()
                // returns false; otherwise the tap does nothing.
                if (!DateUtil.isLastVoice()) {

                    TipsDialog mdialog = new TipsDialog(context, new TipsDialog.OnclickCallBck() {
                        @Override
                        public void onClick() {
                            // Positions are fixed: 0 to 3 are rockers, 4 to 7 are sliders, 8 to 15
                            // are the upper buttons and 16 to 23 are the lower buttons. The list
                            // therefore needs at least 24 entries in that order, or get() throws
                            // IndexOutOfBoundsException.
                            SelfDefinedControlInfo.ControlConfigDTO myinfo = new SelfDefinedControlInfo.ControlConfigDTO();
                            myinfo.setRocker_left_horizontal(getrocker(listall.get(0)));
                            myinfo.setRocker_left_vertical(getrocker(listall.get(1)));
                            myinfo.setRocker_right_horizontal(getrocker(listall.get(2)));
                            myinfo.setRocker_right_vertical(getrocker(listall.get(3)));
                            myinfo.setRocker_slider_left_horizontal(getSliderrocker(listall.get(4)));
                            myinfo.setRocker_slider_left_vertical(getSliderrocker(listall.get(5)));
                            myinfo.setRocker_slider_right_horizontal(getSliderrocker(listall.get(6)));
                            myinfo.setRocker_slider_right_vertical(getSliderrocker(listall.get(7)));
                            myinfo.setButton_up_1(getbutton(listall.get(8)));
                            myinfo.setButton_up_2(getbutton(listall.get(9)));
                            myinfo.setButton_up_3(getbutton(listall.get(10)));
                            myinfo.setButton_up_4(getbutton(listall.get(11)));
                            myinfo.setButton_up_5(getbutton(listall.get(12)));
                            myinfo.setButton_up_6(getbutton(listall.get(13)));
                            myinfo.setButton_up_7(getbutton(listall.get(14)));
                            myinfo.setButton_up_8(getbutton(listall.get(15)));

                            myinfo.setButton_down_1(getbutton(listall.get(16)));
                            myinfo.setButton_down_2(getbutton(listall.get(17)));
                            myinfo.setButton_down_3(getbutton(listall.get(18)));
                            myinfo.setButton_down_4(getbutton(listall.get(19)));
                            myinfo.setButton_down_5(getbutton(listall.get(20)));
                            myinfo.setButton_down_6(getbutton(listall.get(21)));
                            myinfo.setButton_down_7(getbutton(listall.get(22)));
                            myinfo.setButton_down_8(getbutton(listall.get(23)));
                            setSelfDefindCarControlType(myinfo);

                        }
                    });

                    // Warns that saving resets the mixed-control configuration and asks the user
                    // to confirm; the upload runs only from the dialog's onClick.
                    mdialog.setMsg("保存配置会重置混控配置\n是否保存新的配置?");
                    mdialog.create();
                    mdialog.show();


                }
            } else {
                Toast.makeText(context, "保存配置失败,请退出驾驶界面重进", Toast.LENGTH_LONG).show();
            }
        });


        // Re-reads the database so unsaved popup changes stop showing, then posts "CLOSE" so
        // listeners on REFRESH_SELFDEFIND can hide the panel.
        binding.ivClose.setOnClickListener(v -> {
            update();
            LiveEventBus.get("REFRESH_SELFDEFIND").post("CLOSE");
        });

        // Each control passes its stored id and its list index, always with id equal to index plus
        // one; for example the right horizontal rocker passes id 3 and index 2.
        binding.llLeftH.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(1, 0);
            }
        });
        binding.llLeftV.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(2, 1);
            }
        });
        binding.llRightH.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(3, 2);
            }
        });
        binding.llRightV.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(4, 3);
            }
        });


        // The four slider images use ids 5 to 8 and list indexes 4 to 7, matching the slider
        // positions used when saving.
        binding.ivSeekLeftH.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(5, 4);
            }
        });
        binding.ivSeekLeftV.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(6, 5);
            }
        });
        binding.ivSeekRightH.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(7, 6);
            }
        });
        binding.ivSeekRightV.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(8, 7);
            }
        });


        // Buttons 1 to 8 use ids 9 to 16 and list indexes 8 to 15, the upper-button positions in
        // the saved config.
        binding.cbButton1.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(9, 8);
            }
        });

        binding.cbButton2.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(10, 9);
            }
        });
        binding.cbButton3.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(11, 10);
            }
        });
        binding.cbButton4.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(12, 11);
            }
        });
        binding.cbButton5.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(13, 12);
            }
        });
        binding.cbButton6.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(14, 13);
            }
        });
        binding.cbButton7.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(15, 14);
            }
        });
        binding.cbButton8.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(16, 15);
            }
        });


        // Buttons 9 to 16 use ids 17 to 24 and list indexes 16 to 23, the lower-button positions
        // in the saved config.
        binding.cbButton9.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(17, 16);
            }
        });

        binding.cbButton10.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(18, 17);
            }
        });
        binding.cbButton11.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(19, 18);
            }
        });
        binding.cbButton12.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(20, 19);
            }
        });
        binding.cbButton13.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(21, 20);
            }
        });
        binding.cbButton14.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(22, 21);
            }
        });
        binding.cbButton15.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(23, 22);
            }
        });
        binding.cbButton16.setOnClickListener(v -> {
            if (listall != null && listall.size() > 0) {
                showSet(24, 23);
            }
        });
    }

    /**
     * The popup receives the whole list and the entry at num, but the callback restyles by id.
     * Both refer to the same control only while the entry at index num carries id num + 1. Like
     * saving, it does nothing when DateUtil.isLastVoice() returns true.
     */
    private void showSet(long id, int num) {
        if (!DateUtil.isLastVoice()) {
            MySetControlPopWindow mSetPopUtils = new MySetControlPopWindow(context, id, listall, listall.get(num), new MySetControlPopWindow.MySetControlCallBack() {
                @Override
                public void save(openControlBean b) {
                    // Uses the same rule as the initial load: a positive channel selects the
                    // active look, and zero or below selects the inactive one.
                    if (b.getChannel() > 0) {
                        setButtonChecked(id, false);
                    } else {
                        setButtonChecked(id, true);
                    }
                }
            });
            mSetPopUtils.showAsDropDown(binding.rlOpenControl, 0, 0, 5);
        }
    }

    /**
     * isNotCheck true selects the inactive look, and false selects the active one. Ids outside 1
     * to 24 match no case and change nothing.
     */
    private void setButtonChecked(long id, boolean isNotCheck) {
        switch ((int) id) {
            case 1:
                // Rockers switch between two sibling layouts instead of changing an image, so
                // exactly one of llLeftH1 and llLeftH2 is visible afterwards.
                if (isNotCheck) {
                    binding.llLeftH1.setVisibility(VISIBLE);
                    binding.llLeftH2.setVisibility(GONE);
                } else {
                    binding.llLeftH1.setVisibility(GONE);
                    binding.llLeftH2.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (isNotCheck) {
                    binding.llLeftV1.setVisibility(VISIBLE);
                    binding.llLeftV2.setVisibility(GONE);
                } else {
                    binding.llLeftV1.setVisibility(GONE);
                    binding.llLeftV2.setVisibility(VISIBLE);
                }
                break;
            case 3:
                if (isNotCheck) {
                    binding.llRightH1.setVisibility(VISIBLE);
                    binding.llRightH2.setVisibility(GONE);
                } else {
                    binding.llRightH1.setVisibility(GONE);
                    binding.llRightH2.setVisibility(VISIBLE);
                }
                break;
            case 4:
                if (isNotCheck) {
                    binding.llRightV1.setVisibility(VISIBLE);
                    binding.llRightV2.setVisibility(GONE);
                } else {
                    binding.llRightV1.setVisibility(GONE);
                    binding.llRightV2.setVisibility(VISIBLE);
                }
                break;
            case 5:
                if (isNotCheck) {
                    // Sliders swap between the gray and coloured track image; ids 5 and 7 use the
                    // horizontal track, and ids 6 and 8 use the vertical one.
                    binding.ivSeekLeftH.setImageResource(R.mipmap.icon_seekbar_bg_h_gray);
                } else {
                    binding.ivSeekLeftH.setImageResource(R.mipmap.icon_seekbar_bg_h);
                }
                break;
            case 6:
                if (isNotCheck) {
                    binding.ivSeekLeftV.setImageResource(R.mipmap.icon_seekbar_bg_v_gray);
                } else {
                    binding.ivSeekLeftV.setImageResource(R.mipmap.icon_seekbar_bg_v);
                }
                break;
            case 7:
                if (isNotCheck) {
                    binding.ivSeekRightH.setImageResource(R.mipmap.icon_seekbar_bg_h_gray);
                } else {
                    binding.ivSeekRightH.setImageResource(R.mipmap.icon_seekbar_bg_h);
                }
                break;
            case 8:
                if (isNotCheck) {
                    binding.ivSeekRightV.setImageResource(R.mipmap.icon_seekbar_bg_v_gray);
                } else {
                    binding.ivSeekRightV.setImageResource(R.mipmap.icon_seekbar_bg_v);
                }
                break;
            case 9:
                if (isNotCheck) {
                    // Buttons swap between a white (inactive) and a blue (active) numbered icon.
                    binding.cbButton1.setImageResource(R.mipmap.icon_button_white_1);
                } else {
                    binding.cbButton1.setImageResource(R.mipmap.icon_button_blue_1);
                }
                break;
            case 10:
                if (isNotCheck) {
                    binding.cbButton2.setImageResource(R.mipmap.icon_button_white_2);
                } else {
                    binding.cbButton2.setImageResource(R.mipmap.icon_button_blue_2);
                }
                break;
            case 11:
                if (isNotCheck) {
                    binding.cbButton3.setImageResource(R.mipmap.icon_button_white_3);
                } else {
                    binding.cbButton3.setImageResource(R.mipmap.icon_button_blue_3);
                }
                break;
            case 12:
                if (isNotCheck) {
                    binding.cbButton4.setImageResource(R.mipmap.icon_button_white_4);
                } else {
                    binding.cbButton4.setImageResource(R.mipmap.icon_button_blue_4);
                }
                break;
            case 13:
                if (isNotCheck) {
                    binding.cbButton5.setImageResource(R.mipmap.icon_button_white_5);
                } else {
                    binding.cbButton5.setImageResource(R.mipmap.icon_button_blue_5);
                }
                break;
            case 14:
                if (isNotCheck) {
                    binding.cbButton6.setImageResource(R.mipmap.icon_button_white_6);
                } else {
                    binding.cbButton6.setImageResource(R.mipmap.icon_button_blue_6);
                }
                break;
            case 15:
                if (isNotCheck) {
                    binding.cbButton7.setImageResource(R.mipmap.icon_button_white_7);
                } else {
                    binding.cbButton7.setImageResource(R.mipmap.icon_button_blue_7);
                }
                break;
            case 16:
                if (isNotCheck) {
                    binding.cbButton8.setImageResource(R.mipmap.icon_button_white_8);
                } else {
                    binding.cbButton8.setImageResource(R.mipmap.icon_button_blue_8);
                }
                break;
            case 17:
                if (isNotCheck) {
                    // The second row reuses the first row's icons, so buttons 9 to 16 show numbers
                    // 1 to 8 again.
                    binding.cbButton9.setImageResource(R.mipmap.icon_button_white_1);
                } else {
                    binding.cbButton9.setImageResource(R.mipmap.icon_button_blue_1);
                }
                break;
            case 18:
                if (isNotCheck) {
                    binding.cbButton10.setImageResource(R.mipmap.icon_button_white_2);
                } else {
                    binding.cbButton10.setImageResource(R.mipmap.icon_button_blue_2);
                }
                break;
            case 19:
                if (isNotCheck) {
                    binding.cbButton11.setImageResource(R.mipmap.icon_button_white_3);
                } else {
                    binding.cbButton11.setImageResource(R.mipmap.icon_button_blue_3);
                }
                break;
            case 20:
                if (isNotCheck) {
                    binding.cbButton12.setImageResource(R.mipmap.icon_button_white_4);
                } else {
                    binding.cbButton12.setImageResource(R.mipmap.icon_button_blue_4);
                }
                break;
            case 21:
                if (isNotCheck) {
                    binding.cbButton13.setImageResource(R.mipmap.icon_button_white_5);
                } else {
                    binding.cbButton13.setImageResource(R.mipmap.icon_button_blue_5);
                }
                break;
            case 22:
                if (isNotCheck) {
                    binding.cbButton14.setImageResource(R.mipmap.icon_button_white_6);
                } else {
                    binding.cbButton14.setImageResource(R.mipmap.icon_button_blue_6);
                }
                break;
            case 23:
                if (isNotCheck) {
                    binding.cbButton15.setImageResource(R.mipmap.icon_button_white_7);
                } else {
                    binding.cbButton15.setImageResource(R.mipmap.icon_button_blue_7);
                }
                break;
            case 24:
                if (isNotCheck) {
                    binding.cbButton16.setImageResource(R.mipmap.icon_button_white_8);
                } else {
                    binding.cbButton16.setImageResource(R.mipmap.icon_button_blue_8);
                }
                break;
        }
    }

    /**
     * Shows the activity's loading indicator, then sends the config with the stored phone and
     * selected vehicle id. The activity's dismissLoading runs first in the response callback,
     * whatever the outcome.
     */
    final void setSelfDefindCarControlType( SelfDefinedControlInfo.ControlConfigDTO myinfo) {
        ((DriveActivity) context).showLoading();
        BaseParameter params = BaseParameter.getHashMap();
        Gson gson = new Gson();
        upSelfConrtolBean bean = new upSelfConrtolBean();
        bean.setPhone(SPUtils.getInstance().getPhone());
        bean.setVehicle_id(SPUtils.getInstance().getSELECTED_CAR_ID());
        bean.setSelfdefined(myinfo);
        // The JSON is the upSelfConrtolBean holding phone, vehicle id and the nested config, and
        // it is also written to the error log before sending.
        String conbean = gson.toJson(bean);
        Logger.e("defind------:" + conbean);
        RequestBody body = CreateRequestBodyUtil.createRequestBody(conbean);
        // setAllOpenControlOpen receives the shared parameter map plus the JSON body, and
        // createRtRx subscribes to the request and reports back through the listener, with 53 as
        // the sort value it passes along.
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().setAllOpenControlOpen(params, body);
        RtRxOkHttp.getInstance().createRtRx(context, flowable, new HttpRxListener() {
            @Override
            public void httpResponse(Object info, boolean isSuccess, int sort) {
                ((DriveActivity) context).dismissLoading();
                // Only a successful response whose code is the string "1" counts as saved. Any
                // other code shows a save-failed toast, and a failed request shows a
                // request-failed toast.
                if (isSuccess) {
                    BaseInfo mInfo = (BaseInfo) info;
                    if ("1".equals(mInfo.getCode())) {
                        Toast.makeText(context, "保存设置成功", Toast.LENGTH_LONG).show();
                        // Posts a save-succeeded message on REFRESH_SELFDEFIND, the same channel
                        // the close button uses, so receivers tell the two apart by the posted
                        // string.
                        LiveEventBus.get("REFRESH_SELFDEFIND").post("保存成功");

                    } else {
                        Toast.makeText(context, "保存设置失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "请求失败", Toast.LENGTH_LONG).show();
                }
            }
        }, 53);
    }

    /**
     * Builds a rocker entry for the upload, converting each number to a string by concatenation,
     * so channel 3 becomes "3" and a null boxed value would become "null". Rockers carry a middle
     * value, which sliders replace with defaultX.
     */
    final SelfDefinedControlInfo.ControlConfigDTO.RockerDTO getrocker(openControlBean ob) {
        SelfDefinedControlInfo.ControlConfigDTO.RockerDTO mrockerDTO = new SelfDefinedControlInfo.ControlConfigDTO.RockerDTO();
        mrockerDTO.setChannel(ob.getChannel() + "");
        mrockerDTO.setMin(ob.getMin() + "");
        mrockerDTO.setMiddle(ob.getMiddle() + "");
        mrockerDTO.setMax(ob.getMax() + "");

        mrockerDTO.setType(gettype(ob.getType()));
        return mrockerDTO;
    }

    /**
     * Sliders send channel, min, defaultX and max, with no middle value.
     */
    final SelfDefinedControlInfo.ControlConfigDTO.RockerSliderDTO getSliderrocker(openControlBean ob) {
        SelfDefinedControlInfo.ControlConfigDTO.RockerSliderDTO moliderrocker = new SelfDefinedControlInfo.ControlConfigDTO.RockerSliderDTO();
        moliderrocker.setChannel(ob.getChannel() + "");
        moliderrocker.setMin(ob.getMin() + "");
        moliderrocker.setDefaultX(ob.getDefaultX() + "");
        moliderrocker.setMax(ob.getMax() + "");
        moliderrocker.setType(gettype(ob.getType()));
        return moliderrocker;
    }

    /**
     * Buttons send channel, the three state values, defaultX and the icon, all as strings, plus
     * the mapped type name.
     */
    final SelfDefinedControlInfo.ControlConfigDTO.ButtonDTO getbutton(openControlBean ob) {
        SelfDefinedControlInfo.ControlConfigDTO.ButtonDTO mbuttonDTO = new SelfDefinedControlInfo.ControlConfigDTO.ButtonDTO();
        mbuttonDTO.setChannel(ob.getChannel() + "");
        mbuttonDTO.setState_one(ob.getState_one() + "");
        mbuttonDTO.setState_two(ob.getState_two() + "");
        mbuttonDTO.setState_three(ob.getState_three() + "");
        mbuttonDTO.setDefaultX(ob.getDefaultX() + "");
        mbuttonDTO.setIcon(ob.getIcon() + "");
        mbuttonDTO.setType(gettype(ob.getType()));
        return mbuttonDTO;
    }

    // Maps the stored numeric control type to the name sent to the server.
    private String gettype(int t) {
        switch (t) {
            case 1:
                return "adc";
            case 2:
                return "adc_fixed";
            case 3:
                return "io_two";
            case 4:
                return "io_two_fixed";
            case 5:
                return "io_three_fixed";
            // Codes other than 1 to 5, including 0, map to an empty type string instead of
            // failing.
            default:
                return "";
        }
    }


}
