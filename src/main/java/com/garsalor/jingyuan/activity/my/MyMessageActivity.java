/*
 * Shows the user's notices as a paged list: any reload asks for page 1 and replaces the rows,
 * while load-more asks for the next page and appends it. Reloads happen on every resume, on
 * pull-to-refresh and after a successful delete. Requests go out through RtRxOkHttp tagged 1 for
 * the list and 2 for a delete, and httpResponse branches on that tag. The shared page field picks
 * the page to request, and setDataList uses it to choose between replacing and appending. Item
 * actions arrive as "system_message" events on LiveEventBus: "Detail" opens MessageDesActivity and
 * "Delete" sends a removal request for that notice.
 */
package com.garsalor.jingyuan.activity.my;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garsalor.jingyuan.R;
import com.garsalor.jingyuan.base.BaseActivity;
import com.garsalor.jingyuan.bean.BaseInfo;
import com.garsalor.jingyuan.bean.MyMessageInfo;
import com.garsalor.jingyuan.engine.AdapterUtil;
import com.garsalor.jingyuan.https.BaseParameter;
import com.garsalor.jingyuan.https.CreateRequestBodyUtil;
import com.garsalor.jingyuan.https.HttpRxListener;
import com.garsalor.jingyuan.https.RtRxOkHttp;
import com.garsalor.jingyuan.ui.EmptyView;
import com.garsalor.jingyuan.utils.SPUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class MyMessageActivity extends BaseActivity implements HttpRxListener {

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
    @BindView(R.id.pullrefresh)
    PullRefreshLayout pullrefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.no_not_messgae)
    RelativeLayout noNet;
    @BindView(R.id.tvHint21)
    TextView tvHint21;

    /**
     * Holds only the most recent page passed to setDataList, or an empty list when the server sent
     * none, not every row on screen.
     */
    List<MyMessageInfo.NoticeBean> message_list_result = null;
    BaseQuickAdapter<MyMessageInfo.NoticeBean, BaseViewHolder> myMessageListAdapter;
    /**
     * One-based page number sent with each list request. It is reset to 1 for reloads, raised by
     * load-more and lowered again when a load-more fails; setDataList reads it to decide between
     * replacing and appending.
     */
    int page = 1;


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_message);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.message);

        // The adapter shows this view whenever it holds no rows.
        EmptyView view = new EmptyView(this);
        view.setData(R.mipmap.icon_system_empty_1,getString(R.string.no_message),240,130);

        //设置下拉刷新样式
        pullrefresh.setRefreshStyle(0);
        //设置监听
        pullrefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新刷新
                page = 1;
                getMessageNet();

            }
        });
        myMessageListAdapter = AdapterUtil.getMyMessageListAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(myMessageListAdapter);
        myMessageListAdapter.setEmptyView(view);

        myMessageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so a failed reply in httpResponse has
                // to step it back.
                page++;
                getMessageNet();
            }
        });
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, from page 1.
        page = 1;
        getMessageNet();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void httpResponse(Object info, boolean isSuccess, int sort) {
        // Every response dismisses the loading indicator.
        dismissLoading();
        switch (sort) {
            case 1:
                // Any reply ends a pull-to-refresh, and a failed load-more gives its page back.
                pullrefresh.setRefreshing(false);
                if (isSuccess) {
                    MyMessageInfo myMessageInfo = ((MyMessageInfo) info);

                    // A code of "1" means the list came back; any other code calls setNull on the
                    // adapter instead of showing data.
                    if ("1".equals(myMessageInfo.getCode())) {
                        setDataList(myMessageInfo.getNotice());
                    } else {
                        myMessageListAdapter.setNull();
                    }
                } else if (page > 1) {
                    page--;
                    myMessageListAdapter.loadMoreFail();
                }
                break;
            case 2:
                if (isSuccess) {
                    // A successful delete reloads the list from page 1.
                    if ("1".equals(((BaseInfo) info).getCode())) {
                      page = 1;
                      getMessageNet();
                    } else {
                        toastMsg(getString(R.string.delete_fail));
                    }
                }
                break;
        }

    }

    /**
     * Turns a null result into an empty list, then replaces the adapter data on page 1 or appends
     * on later pages. A page with fewer than 10 rows is taken as the last one. For example, page 3
     * with 7 rows calls loadMoreEnd, while a page with 10 rows calls loadMoreComplete so load-more
     * stays active.
     */
    private void setDataList(List<MyMessageInfo.NoticeBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        message_list_result = result;
        if (page == 1) {
            pullrefresh.setRefreshing(false);
        }
        if (myMessageListAdapter != null) {
            if (page == 1) {
                myMessageListAdapter.setNewData(result);
            } else {
                myMessageListAdapter.addAll(result);
            }
            if (result.size() < 10) {
                myMessageListAdapter.loadMoreEnd();
            } else {
                myMessageListAdapter.loadMoreComplete();
            }
        }
    }


    private void initEvent() {
        // The observer is bound to this activity's lifecycle, so events are handled only while
        // LiveEventBus considers it active; types other than "Detail" and "Delete" are ignored.
        LiveEventBus.get("system_message", MyMessageInfo.NoticeBean.class).observe(this, new Observer<MyMessageInfo.NoticeBean>() {
            @Override
            public void onChanged(MyMessageInfo.NoticeBean info) {
                switch (info.getType()) {
                    case "Detail":
                        // Content and id are concatenated onto "", so a null value is passed on as
                        // the text "null".
                        startActivity(new Intent(MyMessageActivity.this, MessageDesActivity.class)
                                .putExtra("content_detail", "" + info.getContent_detail()).putExtra("id", "" + info.getId()));
                        break;

                    case "Delete":
                        getReadMessageRemove("" + info.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void refreshToken() {

    }


    private void getMessageNet() {
        String phone = SPUtils.getInstance().getPhone();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("phone", phone);
        // The page number is sent as a string next to the stored phone number.
        baseParameter.put("page", "" + page);
        Flowable<MyMessageInfo> noticeListNet = RtRxOkHttp.getInstance().getApiService().getNoticeListNet(baseParameter);

        RtRxOkHttp.getInstance().createRtRx(this, noticeListNet, this, 1);
    }


    private void getReadMessageRemove(String notice_id) {
        String phone = SPUtils.getInstance().getPhone();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        // Unlike the list request, phone and notice_id travel in a request body built from this
        // map, and baseParameter is sent without additions.
        HashMap<String, String> hashMap = new HashMap<>();
        // The loading indicator shown here is dismissed in httpResponse whatever the reply.
        showLoading();
        hashMap.put("phone", phone);
        hashMap.put("notice_id", notice_id);
        RequestBody requestBody = CreateRequestBodyUtil.createRequestBody(hashMap);

        Flowable<BaseInfo> readMessageRemove = RtRxOkHttp.getInstance().getApiService().getReadMessageRemove(baseParameter, requestBody);

        RtRxOkHttp.getInstance().createRtRx(this, readMessageRemove, this, 2);
    }


}
