/*
 * Shows the user's battery balance and a paged list of charge records, with links to the expense
 * record screen and the recharge screen. onResume requests the balance and page 1 of the records,
 * pull-to-refresh resets page to 1, and load-more increments it before requesting. httpResponse
 * stops the matching refresh or load-more animation, replaces the list for page 1 and appends for
 * later pages, and steps page back when a later page fails so the next load-more asks for it
 * again.
 */
package com.garsalor.jingyuan.activity.my.battery;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.mybattaryandrecordList;
import com.garsalor.jingyuan.databinding.ActivityMybatteryBinding;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的电池
 */
public class MyBatteryActivity extends BaseActivity implements HttpRxListener<Object> {

    ActivityMybatteryBinding binding;
    private final int GET_BATTERY = 0x01;//获取电池信息
    private final int GET_BATTERY_LIST = 0x02;//获取电池充值记录列表


    @Override
    public void initView() {
        binding = ActivityMybatteryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    /**
     * Read from SPUtils in initData and sent with both requests; it is empty until then.
     */
    String phone = "";
    /**
     * 电池记录adapter
     */
    private BaseQuickAdapter<mybattaryandrecordList.ListDTO, BaseViewHolder> batterylistadapter;

    //监听
    private void initListenr() {
        binding.ivBack.setOnClickListener(value -> {
            finish();
        });
        binding.tvRight.setOnClickListener(value -> {
            startActivity(new Intent(context, RecordActivity.class));
        });
        //去充值
        binding.tvGoPay.setOnClickListener(value -> {
            startActivity(new Intent(context, BatteryPayActivity.class));
        });
    }

    @Override
    public void initData() {
        //监听
        initListenr();
        binding.tvTitle.setText(R.string.battery_my);
        binding.tvRight.setText(R.string.battery_expense_record);
        binding.tvRight.setVisibility(View.VISIBLE);
        phone = SPUtils.getInstance().getPhone();
        binding.rvMyBatterylist.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from AdapterUtil, so the layout of each record row is defined there
        // and not here.
        batterylistadapter = AdapterUtil.getMybatteryListAdapter();
        binding.rvMyBatterylist.setAdapter(batterylistadapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getgetMybatteryList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getgetMybatteryList();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getgetMybattery();
        // Reloads both the balance and the records from page 1 each time the screen returns, such
        // as after BatteryPayActivity.
        page = 1;
        getgetMybatteryList();
    }

    private void getgetMybattery() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", phone);
        Flowable<BaseInfo> api = RtRxOkHttp.getInstance().getApiService().getGetMyBatteryNum(parameter);
        RtRxOkHttp.getInstance().createRtRx(MyBatteryActivity.this, api, this, GET_BATTERY);
    }

    /**
     * Shared by request and response: the response handler reads page to choose between refresh
     * and load-more and between replace and append, so it must still hold the page that was
     * requested.
     */
    private int page = 1;

    /**
     * 获取充值记录列表
     */
    private void getgetMybatteryList() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("phone", phone);
        parameter.put("page", page);
        // Both requests on this screen use action "charge", so this list shows only the records
        // fetched under that value.
        parameter.put("action", "charge");
        Flowable<mybattaryandrecordList> api = RtRxOkHttp.getInstance().getApiService().getGetMyBatteryAndRecordNum(parameter);
        RtRxOkHttp.getInstance().createRtRx(MyBatteryActivity.this, api, this, GET_BATTERY_LIST);
    }


    @Override
    public void httpResponse(Object t, boolean success, int outType) {
        if (success) {
            switch (outType) {
                case GET_BATTERY_LIST://电池记录列表
                    if (binding != null) {
                        // The page number decides which animation to stop, page 1 ending a refresh
                        // and any higher page ending a load-more.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                    mybattaryandrecordList recordList = (mybattaryandrecordList) t;
                    if ("1".equals(recordList.getCode())) {
                        //成功
                        if (recordList.getList() != null && recordList.getList().size() > 0) {
                            setDataList(recordList.getList());
                        }
                    } else {
                        //失败
                        if (page > 1) {
                            // For example, a failed page 3 sets page back to 2, so the next
                            // load-more requests page 3 again; a failed page 1 stays at 1.
                            page--;
                        }
                        toastMsg(getString(R.string.battery_get_recharge_record_failed));
                    }
                    break;
                case GET_BATTERY://获取电池
                    BaseInfo jyBaseInfo = (BaseInfo) t;
                    if ("1".equals(jyBaseInfo.getCode())) {
                        //成功
                        binding.tvBatteryNum.setText(jyBaseInfo.getBalance());
                    } else {
                        //失败
                        toastMsg(getString(R.string.find_detail_get_battery_information_failed));
                    }
                    break;
            }
        } else if (outType == GET_BATTERY_LIST && binding != null) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh();
            } else {
                page--;
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void refreshToken() {

    }

    /**
     * 设置列表
     */
    private void setDataList(List<mybattaryandrecordList.ListDTO> result) {
        if (batterylistadapter != null) {
            // Page 1 replaces the whole list, as after onResume or a refresh, while later pages
            // are appended with addAllN and the load-more animation is stopped.
            if (page == 1) {
                batterylistadapter.setNewData(result);
            } else {
                batterylistadapter.addAllN(result);
                binding.refreshLayout.finishLoadMore();
            }
        }
    }
}
