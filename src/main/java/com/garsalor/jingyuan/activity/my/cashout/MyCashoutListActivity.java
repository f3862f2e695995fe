/*
 * Lists the user's withdrawal records in pages with pull-to-refresh and load-more, and opens the
 * detail screen for a chosen record. initData needs the bindings from initView. It sets up the
 * adapter from AdapterUtil, the refresh listeners and a LiveEventBus observer, then requests page
 * 1 with the stored phone. Replies come back through httpResponse under GET_CASH_OUT_LIST. The
 * shared page field decides whether rows replace or extend the list, and it is stepped back when a
 * request for page 2 or later fails.
 */
package com.garsalor.jingyuan.activity.my.cashout;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.myCashoutBeanList;
import com.garsalor.jingyuan.databinding.ActivityMycashoutlistBinding;
import com.garsalor.jingyuan.databinding.TitleLayoutBinding;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.List;

/*
我的提现列表
 */
public class MyCashoutListActivity extends BaseActivity implements HttpRxListener<Object> {

    ActivityMycashoutlistBinding binding;
    TitleLayoutBinding titleLayoutBinding;
    private static final int GET_CASH_OUT_LIST = 1;


    private BaseQuickAdapter<myCashoutBeanList.ListDTO, BaseViewHolder> cashoutlistadapter;


    /**
     * One-based page of the current request; refresh sets it to 1, and load-more raises it before
     * asking.
     */
    private int page = 1;
    private String phone = "";

    @Override
    public void initView() {
        binding = ActivityMycashoutlistBinding.inflate(LayoutInflater.from(this));
        titleLayoutBinding = binding.titleMyCashoutList;
        setContentView(binding.getRoot());
    }

    private void initListener() {
        titleLayoutBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        initListener();
        titleLayoutBinding.tvTitle.setText(R.string.income_withdraw_record);
        phone = SPUtils.getInstance().getPhone();

        binding.rvCashout.setLayoutManager(new LinearLayoutManager(MyCashoutListActivity.this));
        cashoutlistadapter = AdapterUtil.getMyCashoutListAdapter();
        binding.rvCashout.setAdapter(cashoutlistadapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getgetMyProfitList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getgetMyProfitList();
            }
        });

        initMyEvent();

        getgetMyProfitList();

    }

    /**
     * An id posted on "MY_CASH_OUT_DETIALS" opens CashOutDetialsActivity with that id as the "id"
     * extra, which the detail screen needs to load anything. The observer is bound to this
     * activity's lifecycle, so it needs no manual removal.
     */
    private void initMyEvent() {
        //获取提现详情
        LiveEventBus.get("MY_CASH_OUT_DETIALS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String info) {
                startActivity(new Intent(context, CashOutDetialsActivity.class).putExtra("id", info));
            }
        });
    }

    //提现列表
    private void getgetMyProfitList() {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("phone", phone);
        map.put("page", page);

        Flowable<myCashoutBeanList> getMyCashoutList = RtRxOkHttp.getInstance().getApiService().getGetMyCashoutList(map);
        RtRxOkHttp.getInstance().createRtRx(this, getMyCashoutList, this, GET_CASH_OUT_LIST);
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {

        // On a network failure, stop whichever indicator is running and, for load-more, step page
        // back so the next pull retries it. For example, a failed page 4 leaves page at 3, and the
        // next load-more asks for 4 again.
        if (!isSuccess && sort == GET_CASH_OUT_LIST && binding != null) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh();
            } else {
                page--;
                binding.refreshLayout.finishLoadMore();
            }
        }
        if (isSuccess) {
            switch (sort) {

                case GET_CASH_OUT_LIST:
                    if (binding != null) {
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    myCashoutBeanList myCashoutBeanList = (myCashoutBeanList) info;
                    // A reply with a code other than "1" also shows a toast, unlike a network
                    // failure; page is stepped back in the same way.
                    if ("1".equals(myCashoutBeanList.getCode())) {
                        // The list goes to setDataList as it is, so an empty page 1 clears the
                        // rows shown.
                        setDataList(myCashoutBeanList.getList());
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        toastMsg(getString(R.string.income_get_withdraw_record_failed));
                    }
                    break;
            }
        }
    }


    @Override
    public void refreshToken() {

    }

    private void setDataList(List<myCashoutBeanList.ListDTO> result) {
        if (cashoutlistadapter != null) {
            if (page == 1) {
                // Page 1 replaces all rows; later pages are appended with addAllN.
                cashoutlistadapter.setNewData(result);
            } else {
                cashoutlistadapter.addAllN(result);
                binding.refreshLayout.finishLoadMore();
            }

        }
    }
}
