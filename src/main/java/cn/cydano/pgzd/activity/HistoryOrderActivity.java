/*
 * Shows the signed-in member's order history as a paged list fetched by POST, with
 * pull-to-refresh, load-more and a tappable empty view. initView wires the adapter and listeners,
 * then requests the first page; urlData sends the page held in mNextRequestPage and hands results
 * to setData, which advances that counter and tells the adapter whether more pages remain. Tapping
 * a row either returns its order number to the caller, when launched with source "feedBack", or
 * opens the detail screen. A child-view tap opens the evaluation screen, and an evaluateSuccess
 * event reloads from page one.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.HistoryOrderAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseListBean;
import cn.cydano.pgzd.model.HistoryOrderListBean;
import cn.cydano.pgzd.model.OrderHistoryMultipleItem;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryOrderActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Selects the row-click mode: "feedBack" makes this screen a picker that returns an order
     * number; any other value or none opens order details.
     */
    private String source;
    HistoryOrderAdapter historyOrderAdapter;
    private View notDataView;
    /**
     * One-based number of the page the next request will ask for.
     */
    private int mNextRequestPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order;
    }

    @Override
    protected void initView() {
        setMyTitle("历史订单");
        source = this.getIntent().getStringExtra("source");
        orderMultipleItems = new ArrayList<>();
        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can host it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlData(true);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Stops load-more from firing while page 1 is being fetched again.
                historyOrderAdapter.setEnableLoadMore(false);
                urlData(true);
            }
        });
        historyOrderAdapter = new HistoryOrderAdapter();
        historyOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                urlData(false);
            }
        }, mRecyclerView);

        historyOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent_evaluate = new Intent(HistoryOrderActivity.this, EvaluateActivity.class);
                // Concatenating with "" turns the numeric ids into string extras, the form the
                // target screens receive here.
                intent_evaluate.putExtra("orderId", "" + historyOrderAdapter.getItem(position).getId());
                intent_evaluate.putExtra("orderNum", historyOrderAdapter.getItem(position).getOrderNum());
                intent_evaluate.putExtra("secondId", "" + historyOrderAdapter.getItem(position).getShipperId());
                intent_evaluate.putExtra("secondName", historyOrderAdapter.getItem(position).getShipperName());
                startActivity(intent_evaluate);
            }
        });
        historyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (source != null && source.equals("feedBack")) {
                    // The launching intent is reused as the result, so the caller gets back its
                    // own extras plus orderNo.
                    Intent intent = getIntent();
                    intent.putExtra("orderNo", historyOrderAdapter.getItem(position).getOrderNum());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent_detail = new Intent(HistoryOrderActivity.this, HistoryOrderDetailActivity.class);
                    intent_detail.putExtra("missionLid", "" + historyOrderAdapter.getItem(position).getId());
                    intent_detail.putExtra("driverCommentId", "" + historyOrderAdapter.getItem(position).getDriverCommentId());
                    startActivity(intent_detail);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(historyOrderAdapter);
        urlData(true);
    }

    /**
     * The refresh flag decides whether the results replace or extend the list; the page sent is
     * whatever mNextRequestPage holds, so callers that want the first page set it to 1 before
     * calling.
     */
    public void urlData(boolean refresh) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The body is these three fields as JSON, scoped to the signed-in member.
        hashMap.put("memberId", "" + AccountHelper.getUserId());
        hashMap.put("pageSize", String.valueOf(Constants.pageSize));
        hashMap.put("pageNumber", "" + mNextRequestPage);
        HttpRequestProcess.getInstance().post(this, Constants.orderList, GsonUtil.gson().toJson(hashMap),new CustomCallback<BaseBean<BaseListBean<HistoryOrderListBean>>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed refresh clears the list and shows the empty view, which requests again
                // when tapped; a failed later page keeps the rows and lets load-more ask again.
                if (refresh) {
                    historyOrderAdapter.setNewData(null);
                    historyOrderAdapter.setEmptyView(notDataView);
                } else {
                    historyOrderAdapter.loadMoreFail();
                }
            }

            @Override
            public void success(BaseBean<BaseListBean<HistoryOrderListBean>> response) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A response flagged as failed or without data shows the empty view without
                // touching the counter or the load-more state.
                if (response.isResult() && response.getData() != null) {
                    setData(refresh, response.getData().getList());
                } else {
                    historyOrderAdapter.setEmptyView(notDataView);
                }
            }
        });
    }

    private void setData(boolean isRefresh, List data) {
        // Every successful response advances the page; only a pull-to-refresh puts it back to 1
        // before requesting.
        mNextRequestPage++;
        // A null list counts as zero rows, so it also ends load-more.
        final int size = data == null ? 0 : data.size();
        // A refresh replaces the items; a load-more appends its page.
        if (isRefresh) {
            historyOrderAdapter.setNewData(data);
        } else if (size > 0) {
            historyOrderAdapter.addData(data);
        }
        // A short page means the server has nothing further: with a page size of 10, a page of 7
        // rows ends load-more, while a full page of 10 lets the next scroll request page
        // mNextRequestPage.
        if (size < Constants.pageSize) {
            // Passing the refresh flag makes the first page's end state differ from that of later
            // pages.
            historyOrderAdapter.loadMoreEnd(isRefresh);
        } else {
            historyOrderAdapter.loadMoreComplete();
        }
    }


    List<OrderHistoryMultipleItem> orderMultipleItems;

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // After an evaluation elsewhere the list is fetched again from page 1, so the evaluated
        // order's row reflects its new state.
        if ("evaluateSuccess".equals(event.getAction())) {
            mNextRequestPage = 1;
            urlData(true);
        }
    }
}
