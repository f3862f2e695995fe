/*
 * Shows the user's battery consumption records as a paged list with pull-to-refresh and load-more.
 * initView inflates the layout, and initData, which needs those bindings, wires the back button,
 * the RecyclerView with the adapter from AdapterUtil, and the refresh and load-more listeners,
 * then asks for page 1. Each request sends the stored phone, the current page and the action
 * "expense", and its reply comes back through httpResponse tagged GET_BATTERY_LIST. The shared
 * page field decides which page is requested and whether a reply replaces or extends the list, and
 * it is stepped back when a load-more fails.
 */
package com.garsalor.jingyuan.activity.my.battery;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.mybattaryandrecordList;
import com.garsalor.jingyuan.databinding.ActivityBatteryrecordBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.List;

/*
电量消耗记录列表
 */
public class RecordActivity extends BaseActivity implements HttpRxListener<Object> {


    ActivityBatteryrecordBinding binding;
    TitleLayoutBinding titleLayoutBinding;

    /**
     * Tag passed to createRtRx so that httpResponse can recognise this request's reply by its sort
     * value.
     */
    private static final int GET_BATTERY_LIST = 2;

    /**
     * One-based page of the current request; refresh resets it to 1, load-more raises it before
     * asking, and failures step it back.
     */
    private int page = 1;

    private BaseQuickAdapter<mybattaryandrecordList.ListDTO, BaseViewHolder> batteryrecordlistadapter;


    @Override
    public void initView() {

        binding = ActivityBatteryrecordBinding.inflate(LayoutInflater.from(this));
        titleLayoutBinding = binding.titleBatteryrecord;
        setContentView(binding.getRoot());

    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        initListener();
        titleLayoutBinding.tvTitle.setText(R.string.battery_expense_record);


        binding.rvBatteryRecord.setLayoutManager(new LinearLayoutManager(RecordActivity.this));
        batteryrecordlistadapter = AdapterUtil.getMybatteryrecordListAdapter();
        binding.rvBatteryRecord.setAdapter(batteryrecordlistadapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before fetching so that setDataList sees page 1 and replaces the rows
                // instead of appending.
                page = 1;
                getgetMybatteryList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getgetMybatteryList();
            }
        });


        getgetMybatteryList();
    }


    // 获取电量消耗记录
    private void getgetMybatteryList() {

        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", SPUtils.getInstance().getPhone());
        map.put("page", page);
        // The action value picks which kind of record this shared call returns.
        map.put("action", "expense");
        Flowable<mybattaryandrecordList> getMyBatteryAndRecordNum = RtRxOkHttp.getInstance().getApiService().getGetMyBatteryAndRecordNum(map);
        RtRxOkHttp.getInstance().createRtRx(this, getMyBatteryAndRecordNum, this, GET_BATTERY_LIST);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {

        if (isSuccess) {
            if (sort == GET_BATTERY_LIST) {
                if (binding != null) {
                    // The page value shows which gesture started the request, so the matching
                    // indicator is stopped: refresh for page 1, load-more otherwise.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMore();

                    }
                }

                mybattaryandrecordList mybattaryandrecordList = (mybattaryandrecordList) info;
                if ("1".equals(mybattaryandrecordList.getCode())) {

                    // A null or empty list leaves the adapter as it was, so the rows already shown
                    // stay.
                    if (mybattaryandrecordList.getList() != null && mybattaryandrecordList.getList().size() > 0) {
                        setDataList(mybattaryandrecordList.getList());
                    }

                } else {
                    // Undo the increment from onLoadMore so the next pull asks for the same page
                    // again. For example, a failed fetch of page 3 puts page back to 2, and the
                    // next load-more requests 3 again. Page 1 never drops below 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                    toastMsg(getString(R.string.battery_get_recharge_record_failed));
                }

            }
        } else if (sort == GET_BATTERY_LIST) {
            if (binding != null) {
                if (page == 1) {
                    // Passing false marks the refresh or load-more as failed in the refresh
                    // layout.
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
            if (page > 1) {
                page = page - 1;
            }
        }

    }

    @Override
    public void refreshToken() {

    }


    private void setDataList(List<mybattaryandrecordList.ListDTO> result) {
        if (batteryrecordlistadapter != null) {
            if (page == 1) {
                // Page 1 replaces all rows; later pages are appended to the existing ones with
                // addAllN.
                batteryrecordlistadapter.setNewData(result);
            } else {
                batteryrecordlistadapter.addAllN(result);
                binding.refreshLayout.finishLoadMore();
            }

        }
    }
}
