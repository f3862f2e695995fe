/*
 * Shows the SIM plan purchase history one page at a time. Each request sends the stored phone and
 * the page number. A code "1" response replaces the list on page 1 and appends on later pages, and
 * fewer than 10 rows ends further loading. Pull-to-refresh goes back to page 1, load-more moves
 * forward one page, and a failure moves page back so the same page can be tried again.
 */
package com.garsalor.jingyuan.activity.my;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.VipInfo;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.EmptyView;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SimVIPRecodeActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    /**
     * 1-based number of the page last requested. It is set to 1 on refresh, incremented on
     * load-more, and decremented after a failed later page.
     */
    int page = 1;
    BaseQuickAdapter<VipInfo.ListBean, BaseViewHolder> vipRecodeAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_viprecode);

    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.purchase_history);
        EmptyView emptyView = new EmptyView(this);
        emptyView.setData(R.mipmap.icon_empty_vip, getString(R.string.no_record));
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getVipNet();
            }
        });
        vipRecodeAdapter = AdapterUtil.getSimVipRecodeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(vipRecodeAdapter);
        // Shown by the adapter when the list is empty, for example when page 1 returns no rows.
        vipRecodeAdapter.setEmptyView(emptyView);
        vipRecodeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getVipNet();
            }
        });
        vipRecodeAdapter.setEnableLoadMore(false);
        // First fetch, for page 1.
        getVipNet();
    }

    @OnClick({R.id.ivBack})
    public void onClick() {
        finish();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        if (isSuccess) {
            switch (sort) {
                // 1 matches the sort passed in getVipNet. Failed responses and codes other than
                // "1" stop the loading indicators and keep the current list.
                case 1:
                    VipInfo vipInfo = (VipInfo) info;
                    if ("1".equals(vipInfo.getCode())) {
                        setDataList(vipInfo.getList());
                    } else {
                        onLoadFailed();
                    }
                    break;
            }

        } else {
            onLoadFailed();
        }
    }

    /**
     * On page 1 it only stops the refresh spinner. On a later page it moves page back and marks
     * load-more as failed, so a retry asks for the same page: page 3 fails, page becomes 2, and
     * the next load-more requests 3 again.
     */
    private void onLoadFailed() {
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        } else {
            page--;
            vipRecodeAdapter.loadMoreFail();
        }
    }

    @Override
    public void refreshToken() {

    }

    /**
     * The phone is read from SPUtils on every call, and sort 1 routes the response to the case in
     * httpResponse.
     */
    private void getVipNet() {
        String phone = SPUtils.getInstance().getPhone();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("phone", phone);
        hashMap.put("page", page + "");
        Flowable<VipInfo> fbs = RtRxOkHttp.getInstance().getApiService().getSimVipRecodeNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, fbs, this, 1);
    }

    /**
     * A null list counts as empty, so a null page 1 clears the list and shows the empty view.
     */
    private void setDataList(List<VipInfo.ListBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        if (page == 1) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (vipRecodeAdapter != null) {
            if (page == 1) {
                vipRecodeAdapter.setNewData(result);
            } else {
                vipRecodeAdapter.addAll(result);
            }
            // A page of 10 rows counts as full. With 25 records, pages 1 and 2 return 10 and call
            // loadMoreComplete, and page 3 returns 5 and calls loadMoreEnd. With exactly 20
            // records, page 3 returns 0 and ends loading there.
            if (result.size() < 10) {
                vipRecodeAdapter.loadMoreEnd();
            } else {
                vipRecodeAdapter.loadMoreComplete();
            }
        }
    }
}
