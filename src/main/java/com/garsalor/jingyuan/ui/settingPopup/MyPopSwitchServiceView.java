/*
 * A LinearLayout panel where the user picks the video stream protocol (TCP or UDP), triggers a
 * redial, switches between automatic and manual server selection, and picks a server from a shared
 * list or a VIP list. After inflation it binds its child views, attaches listeners, reads the
 * stored protocol from SPUtils and requests the server list. The list response sets isAuto,
 * chooseServerID and the data of both adapters. Confirmed choices go through setChooseServerType,
 * which on success writes the returned ip and port through SPUtils, posts SWITCH_SERVER and
 * reloads the list. The rest of the app hears about actions through the LiveEventBus keys
 * net_redial, SWITCH_TCP_UDP and SWITCH_SERVER.
 */
package com.garsalor.jingyuan.ui.settingPopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.ServerListBean;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.TipsDialog;
import com.garsalor.jingyuan.utils.CommonUtil;
import com.garsalor.jingyuan.utils.DateUtil;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MyPopSwitchServiceView extends LinearLayout {

    RadioGroup rgMyPopSSVxieyi;
    RadioButton rbMyPopSSVUDP;
    RadioButton rbMyPopSSVTCP;
    TextView ivMyPopSSVRedial;
    TextView tvMyPopSSVTip1;
    TextView tvMyPopSSVTip2;
    TextView tvMyPopSSVTip3;
    TextView ivMyPopSSVSwitchOK;
    ImageView ivMyPopSSVQuestion1;
    ImageView ivMyPopSSVQuestion2;
    ImageView ivMyPopSSVQuestion3;
    LinearLayout llMyPopSSVChooseType;
    ImageView ivMyPopSSVChooseType;
    LinearLayout llServerList;
    RecyclerView rvCommonServer;
    RecyclerView rvVIPServer;
    /**
     * ID of the selected server. It starts empty, so no row is marked until a list response or a
     * successful manual switch sets it. Both adapters compare each row's id against it to choose
     * the green or gray marker, and onChangeServer compares the tapped id against it.
     */
    String chooseServerID = "";

    /**
     * Stays true until a list response says otherwise. It picks the dialog message, and its
     * negation is sent as the new mode when the user confirms the choose-type dialog.
     */
    boolean isAuto = true;

    /**
     * Both lists are rebuilt from each successful list response. Items whose type is exactly "vip"
     * go to listVIP, and every other item goes to listShare, including one whose type is null.
     */
    List<ServerListBean.ServerListsDTO> listShare = new ArrayList<>();
    List<ServerListBean.ServerListsDTO> listVIP = new ArrayList<>();
    SPUtils sp;
    private Context mContext;

    public MyPopSwitchServiceView(Context context) {
        super(context);
        mContext = context;
    }

    public MyPopSwitchServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyPopSwitchServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public MyPopSwitchServiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }


    /**
     * initView has to run first because initListener and initData dereference the fields it fills.
     * The edit-mode check keeps the layout preview from reaching SPUtils or the network.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) return;
        initView();
        initListener();
        initData();
    }

    private void initView() {
        sp = SPUtils.getInstance();

        // Each id must exist in the inflated layout. Otherwise findViewById returns null and
        // initListener or initData throws a NullPointerException.
        rgMyPopSSVxieyi = findViewById(R.id.rgMyPopSSVxieyi);
        rbMyPopSSVTCP = findViewById(R.id.rbMyPopSSVTCP);
        rbMyPopSSVUDP = findViewById(R.id.rbMyPopSSVUDP);
        ivMyPopSSVRedial = findViewById(R.id.ivMyPopSSVRedial);
        tvMyPopSSVTip1 = findViewById(R.id.tvMyPopSSVTip1);
        tvMyPopSSVTip2 = findViewById(R.id.tvMyPopSSVTip2);
        tvMyPopSSVTip3 = findViewById(R.id.tvMyPopSSVTip3);
        ivMyPopSSVSwitchOK = findViewById(R.id.ivMyPopSSVSwitchOK);
        ivMyPopSSVQuestion1 = findViewById(R.id.ivMyPopSSVQuestion1);
        ivMyPopSSVQuestion2 = findViewById(R.id.ivMyPopSSVQuestion2);
        ivMyPopSSVQuestion3 = findViewById(R.id.ivMyPopSSVQuestion3);
        llMyPopSSVChooseType = findViewById(R.id.llMyPopSSVChooseType);
        ivMyPopSSVChooseType = findViewById(R.id.ivMyPopSSVChooseType);
        llServerList = findViewById(R.id.llServerList);
        rvCommonServer = findViewById(R.id.rvCommonServer);
        rvVIPServer = findViewById(R.id.rvVIPServer);

    }

    private void initListener() {
        // The tip shows while the finger is down and hides on ACTION_UP. Disallowing interception
        // keeps a scrolling parent from taking over the gesture, so the up event still reaches
        // this listener. Returning true consumes the gesture, so later events in it come here.
        ivMyPopSSVQuestion1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvMyPopSSVTip1.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvMyPopSSVTip1.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });

        // Same press-to-show behaviour as the first question icon, bound to the second tip.
        ivMyPopSSVQuestion2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvMyPopSSVTip2.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvMyPopSSVTip2.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Same press-to-show behaviour, bound to the third tip.
        ivMyPopSSVQuestion3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvMyPopSSVTip3.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        tvMyPopSSVTip3.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Posts an empty payload. The handling of net_redial happens wherever that key is
        // observed.
        ivMyPopSSVRedial.setOnClickListener(view -> LiveEventBus.get("net_redial").post(""));
        ivMyPopSSVSwitchOK.setOnClickListener(view -> {
            // Stored protocol values are TCP = 1 and UDP = 2. If TCP is not checked, the value is
            // 2 even when no button is checked.
            int video_protocol_type = rbMyPopSSVTCP.isChecked() ? 1 : 2;
            // The event is posted only when the value actually changes. Re-confirming the current
            // protocol shows only the success toast.
            if (sp.getVIDEO_PROTOCOL_TYPE() != video_protocol_type) {
                sp.setVIDEO_PROTOCOL_TYPE(video_protocol_type);
                LiveEventBus.get("SWITCH_TCP_UDP").post("修改视频流协议");
            } else
                CommonUtil.toast("切换成功");
        });

        // Confirming the dialog flips the mode. Leaving auto mode sends the current chooseServerID
        // as the manual target, which is still empty if no server ID has been loaded yet.
        llMyPopSSVChooseType.setOnClickListener(view -> {
            TipsDialog dialog = new TipsDialog(mContext, new TipsDialog.OnclickCallBck() {
                @Override
                public void onClick() {
                    setChooseServerType(chooseServerID, !isAuto);
                }
            });
            if (isAuto)
                dialog.setMsg("是否取消自动选择?");
            else
                dialog.setMsg("是否自动选择服务器?");
            dialog.create();
            dialog.show();
        });
    }

    /**
     * A stored protocol other than 1 or 2 leaves both radio buttons unchecked. The adapters are
     * attached before the request so that the response only has to supply data.
     */
    public void initData() {
        int video_protocol_type = sp.getVIDEO_PROTOCOL_TYPE();
        rbMyPopSSVTCP.setChecked(video_protocol_type == 1);
        rbMyPopSSVUDP.setChecked(video_protocol_type == 2);


        rvCommonServer.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommonServer.setAdapter(serverAdapter);

        rvVIPServer.setLayoutManager(new LinearLayoutManager(mContext));
        rvVIPServer.setAdapter(VipServerAdapter);
        getServerList();

    }


    /**
     * Binds shared servers. Status "1", "2" and "3" select the green, yellow and red dot, and any
     * other status sets no image. The row marker is green only when the row id equals
     * chooseServerID; a null id gives gray.
     */
    BaseQuickAdapter<ServerListBean.ServerListsDTO, BaseViewHolder> serverAdapter = new BaseQuickAdapter<ServerListBean.ServerListsDTO, BaseViewHolder>(R.layout.item_serverlist) {
        @Override
        protected void convert(BaseViewHolder helper, ServerListBean.ServerListsDTO serverListsDTO, int position) {
            LinearLayout llItemServer = helper.getView(R.id.llItemServer);
            ImageView ivChooseStatte = helper.getImageView(R.id.ivChooseStatte);
            TextView tvServerName = helper.getTextView(R.id.tvServerName);
            ImageView ivServertState = helper.getImageView(R.id.ivServertState);
            tvServerName.setText(serverListsDTO.getName());
            if ("1".equals(serverListsDTO.getServer_status()))
                ivServertState.setImageResource(R.mipmap.icon_mypopssv_point_green);
            else if ("2".equals(serverListsDTO.getServer_status()))
                ivServertState.setImageResource(R.mipmap.icon_mypopssv_point_yellow);
            else if ("3".equals(serverListsDTO.getServer_status()))
                ivServertState.setImageResource(R.mipmap.icon_mypopssv_point_red);
            if (chooseServerID.equals(serverListsDTO.getId()))
                ivChooseStatte.setImageResource(R.drawable.circle_point_green);
            else
                ivChooseStatte.setImageResource(R.drawable.circle_point_gray);
            // Tapping a shared server needs no membership check, unlike the VIP list.
            llItemServer.setOnClickListener(view -> onChangeServer(serverListsDTO.getName(), serverListsDTO.getId()));
        }
    };
    /**
     * Uses the same row binding as serverAdapter, but a tap is gated on the member state.
     */
    BaseQuickAdapter<ServerListBean.ServerListsDTO, BaseViewHolder> VipServerAdapter = new BaseQuickAdapter<ServerListBean.ServerListsDTO, BaseViewHolder>(R.layout.item_serverlist) {
        @Override
        protected void convert(BaseViewHolder helper, ServerListBean.ServerListsDTO serverListsDTO, int position) {
            LinearLayout llItemServer = helper.getView(R.id.llItemServer);
            ImageView ivChooseStatte = helper.getImageView(R.id.ivChooseStatte);
            TextView tvServerName = helper.getTextView(R.id.tvServerName);
            ImageView ivServertState = helper.getImageView(R.id.ivServertState);
            tvServerName.setText(serverListsDTO.getName());
            if ("1".equals(serverListsDTO.getServer_status()))
                ivServertState.setImageResource(R.mipmap.icon_mypopssv_point_green);
            else if ("2".equals(serverListsDTO.getServer_status()))
                ivServertState.setImageResource(R.mipmap.icon_mypopssv_point_yellow);
            else if ("3".equals(serverListsDTO.getServer_status()))
                ivServertState.setImageResource(R.mipmap.icon_mypopssv_point_red);
            if (chooseServerID.equals(serverListsDTO.getId()))
                ivChooseStatte.setImageResource(R.drawable.circle_point_green);
            else
                ivChooseStatte.setImageResource(R.drawable.circle_point_gray);
            llItemServer.setOnClickListener(view -> {
                // Only a VIP state of 1 may choose a VIP server; anyone else gets a toast and no
                // dialog. The server side also answers -2 in this case, and setChooseServerType
                // handles that code.
                if (sp.getVIP_STATE() != 1) {
                    Toast.makeText(mContext, "大众会员不能选择VIP服务器", Toast.LENGTH_SHORT).show();
                    return;
                }
                onChangeServer(serverListsDTO.getName(), serverListsDTO.getId());
            });
        }
    };

    /**
     * 获取服务器列表
     */
    private void getServerList() {
        // Builds the request from the selected vehicle id and phone stored in SPUtils.
        BaseParameter header_map = BaseParameter.getHashMap();
        HashMap parameter = new HashMap<>();
        parameter.put("vehicle_id", sp.getSELECTED_CAR_ID());
        parameter.put("phone", sp.getPhone());
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(parameter);
        Flowable<ServerListBean> listFlowable = RtRxOkHttp.getInstance().getApiService().getServerList(header_map, requestBody);
        RtRxOkHttp.getInstance().createRtRx(mContext, listFlowable, new HttpRxListener() {
                    @Override
                    public void httpResponse(Object info, boolean isSuccess, int sort) {
                        // On a failed request the method returns quietly, so the mode, the
                        // selection and the lists keep their previous values.
                        if (!isSuccess)
                            return;
                        ServerListBean baseinfo = (ServerListBean) info;
                        String code = baseinfo.getCode();
                        if ("1".equals(code)) {
                            String server_connect_status = baseinfo.getServer_connect_status();
                            // Any status other than the exact string "auto" counts as manual. The
                            // server list is shown only in manual mode.
                            isAuto = "auto".equals(server_connect_status);
                            ivMyPopSSVChooseType.setImageResource(isAuto ? R.mipmap.icon_mypopssv_duihao : R.mipmap.icon_mypopssv_duihao_2);
                            if (isAuto)
                                llServerList.setVisibility(GONE);
                            else
                                llServerList.setVisibility(VISIBLE);
                            // When the response has no vehicle_server or an empty trans_server_id,
                            // chooseServerID keeps its previous value.
                            if (baseinfo.getVehicle_server() != null && !TextUtils.isEmpty(baseinfo.getVehicle_server().getTrans_server_id()))
                                chooseServerID = baseinfo.getVehicle_server().getTrans_server_id();
                            // The lists are cleared on every successful code-1 response, but
                            // setNewData runs only when the response has at least one server.
                            listShare.clear();
                            listVIP.clear();
                            if (baseinfo.getServer_lists() != null && baseinfo.getServer_lists().size() > 0) {
                                for (ServerListBean.ServerListsDTO serverListsDTO : baseinfo.getServer_lists()) {
                                    if ("vip".equals(serverListsDTO.getType()))
                                        listVIP.add(serverListsDTO);
                                    else
                                        listShare.add(serverListsDTO);
                                }
                                // The field lists themselves are handed to the adapters.
                                serverAdapter.setNewData(listShare);
                                VipServerAdapter.setNewData(listVIP);
                            }
                        }
                    }
                }, 22
        );
    }

    /**
     * @param chooseServer 要选择的服务器ID
     */
    final void setChooseServerType(String chooseServer, boolean choose_auto) {
        // Sends phone, vehicle id and the connect mode. A code-1 response updates stored addresses
        // and the selection, then reloads the list; codes -2 and -4 show fixed messages, and any
        // other code shows the reason.
        BaseParameter header_map = BaseParameter.getHashMap();
        HashMap parameter = new HashMap<>();
        parameter.put("phone", sp.getPhone());
        parameter.put("vehicle_id", sp.getSELECTED_CAR_ID());
        // Auto mode sends only connect_status. Manual mode also sends the target trans_server_id.
        if (choose_auto) {
            parameter.put("connect_status", "auto");
        } else {
            parameter.put("trans_server_id", chooseServer);
            parameter.put("connect_status", "no_auto");
        }
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(parameter);
        Flowable<BaseInfo> flowable = RtRxOkHttp.getInstance().getApiService().getSwitchServer(header_map, requestBody);
        RtRxOkHttp.getInstance().createRtRx(mContext, flowable, new HttpRxListener() {
                    @Override
                    public void httpResponse(Object info, boolean isSuccess, int sort) {
                        if (!isSuccess)
                            return;
                        BaseInfo baseInfo = (BaseInfo) info;
                        String code = baseInfo.getCode();
                        String reason = baseInfo.getReason();
                        if ("1".equals(code)) {
                            String server_ip = baseInfo.getServer_ip();
                            String server_port = baseInfo.getServer_port();
                            // The one returned ip and port pair is written for the control, video
                            // and voice channels alike. This happens only when both values are
                            // non-empty, and SWITCH_SERVER is posted only then.
                            if (!TextUtils.isEmpty(server_ip) && !TextUtils.isEmpty(server_port)) {
                                sp.putcontroll_ip(server_ip);
                                sp.putcontroll_port(server_port);
                                sp.putvideo_ip(server_ip);
                                sp.putvideo_port(server_port);
                                sp.putvoice_ip(server_ip);
                                sp.putvoice_port(server_port);
                                LiveEventBus.get("SWITCH_SERVER").post("");
                            }
                            // Only a manual switch records the new ID here. The reload that
                            // follows may then overwrite it with the server's vehicle_server value
                            // and refresh isAuto.
                            if (!choose_auto)
                                chooseServerID = chooseServer;
                            getServerList();
                        } else if ("-2".equals(code)) {
                            CommonUtil.toast("大众会员不能选择VIP服务器");
                        } else if ("-4".equals(code)) {
                            CommonUtil.toast("切换失败，后台已强制绑定服务器");
                        } else
                            CommonUtil.toast("切换失败 " + reason);
                    }
                }, 21
        );
    }

    /**
     * Tapping the server that is already selected only shows the success toast, with no dialog and
     * no request. Any other tap asks for confirmation first.
     */
    private void onChangeServer(String name, String id) {
        if (id.equals(chooseServerID)) {
            CommonUtil.toast("切换成功");
            return;
        }
        TipsDialog dialog = new TipsDialog(mContext, new TipsDialog.OnclickCallBck() {
            @Override
            public void onClick() {
                // The throttle is checked only after the user confirms. A throttled click returns
                // before any request, so the current selection is left unchanged.
                if (DateUtil.isSwitchServerClick()) {
                    CommonUtil.toast("请勿频繁切换服务器");
                    return;
                }
                // chooseServerID changes only when the server accepts the switch.
                setChooseServerType(id, false);
            }
        });
        // The prompt names the server so the user can check the target before confirming.
        dialog.setMsg("是否选择" + name + "?");
        dialog.create();
        dialog.show();
    }
}
