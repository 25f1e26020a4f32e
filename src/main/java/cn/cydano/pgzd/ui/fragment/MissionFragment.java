/*
 * Shows the current user's orders as a paged, pull-to-refresh list fetched by POSTing JSON to
 * Constants.missionListUrl. initView builds the adapter and its listeners, then loads page 1.
 * urlData sends a request for either page 1 or the page held in mNextRequestPage, and setData
 * merges the result and advances that shared counter. Page 1 is reloaded by a swipe, a tap on the
 * empty view, six named EventBus actions, or a successful cancel. Tapping a row opens
 * MissionDetailActivity, and a child click on a row leads through CancelMissionOrderDialog to
 * cancelOrder, which POSTs to Constants.cancelUrl.
 */
package cn.cydano.pgzd.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.MyApplication;
import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.activity.MissionDetailActivity;
import cn.cydano.pgzd.adapter.OrderIngAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseListBean;
import cn.cydano.pgzd.model.OrderBean;
import cn.cydano.pgzd.model.OrderMultipleItem;
import cn.cydano.pgzd.model.THWayBillIngBean;
import cn.cydano.pgzd.ui.dialog.CancelMissionOrderDialog;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.widget.CustomPopupWindow;

import com.baidu.trace.api.fence.OnFenceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.ImmersionFragment;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MissionFragment extends ImmersionFragment  {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tips_1)
    TextView tvTips1;
    @BindView(R.id.tv_tips_2)
    TextView tvTips2;

    @BindView(R.id.v_pro)
    View vPro;

    CustomPopupWindow customPopupWindow;
    private TextView tvCloseLoadingPointTip;

    private View notDataView;

    /**
     * One-based number of the next page to request; urlData resets it to 1 for a refresh, and each
     * successful response with data moves it on by one in setData.
     */
    private int mNextRequestPage = 1;
    private OrderIngAdapter orderIngAdapter;

    List<OrderMultipleItem> orderMultipleItems;
    private List<THWayBillIngBean.WaybillDetailList> waybillDetailList;
    private final boolean isOneError = false;
    private final boolean isTwoError = false;

    private final int mQueueType = -1;

    private String mQueueBillId;
    private OnFenceListener mFenceListener;
    private MyApplication myApplication;

    public MissionFragment() {
    }


    public static MissionFragment newInstance() {
        return new MissionFragment();
    }

    @Override
    protected void initView() {
        // The cast requires the app's Application class to be MyApplication, or it throws
        // ClassCastException.
        myApplication = (MyApplication) getActivity().getApplication();
        View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow, null);
        tvCloseLoadingPointTip = contentView.findViewById(R.id.tv_content);
        customPopupWindow = new CustomPopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        orderMultipleItems = new ArrayList<>();
        // The empty view is inflated against the RecyclerView's parent for layout params but not
        // attached; the adapter shows it through setEmptyView, and tapping it reloads page 1.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlData(true);
            }
        });
        //设置刷新进度条颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                // Load-more is switched off while page 1 reloads, so reaching the bottom cannot
                // request a later page at the same time.
                orderIngAdapter.setEnableLoadMore(false);
                urlData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderIngAdapter = new OrderIngAdapter();

        //上拉加载监听
        orderIngAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page in mNextRequestPage and appends it to the rows already shown.
                urlData(false);
            }
        }, mRecyclerView);
        //点击条目监听
        orderIngAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MissionDetailActivity.class);
                // The row id is passed as a string extra under "missionLid".
                intent.putExtra("missionLid", "" + orderIngAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        orderIngAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row id goes into the dialog, and its DealListener hands the chosen order id
                // and reason to cancelOrder.
                CancelMissionOrderDialog cancelMissionOrderDialog = new CancelMissionOrderDialog(getContext(), "" + orderIngAdapter.getItem(position).getId());
                cancelMissionOrderDialog.setDealListener(new CancelMissionOrderDialog.DealListener() {
                    @Override
                    public void cancelOrderListener(String orderId, String cancelReason) {
                        cancelOrder(orderId, cancelReason);
                    }
                });
            }
        });
        mRecyclerView.setAdapter(orderIngAdapter);
        urlData(true);
    }

    /**
     * A refresh replaces the adapter data and a later page is appended. The page counter advances
     * even when paging ends.
     */
    private void setData(boolean isRefresh, List list) {
        // Example with a pageSize of 10: a refresh returning 4 rows replaces the list, moves the
        // counter to 2 and ends paging; a later page of 10 rows is appended and allows the next
        // load-more.
        mNextRequestPage++;
        // A null list counts as empty: a refresh clears the rows, and load-more appends nothing
        // and ends paging.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            orderIngAdapter.setNewData(list);
        } else if (size > 0) {
            orderIngAdapter.addData(list);
        }
        // A page shorter than Constants.pageSize ends load-more.
        if (size < Constants.pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            orderIngAdapter.loadMoreEnd(isRefresh);
        } else {
            orderIngAdapter.loadMoreComplete();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // vPro is sized to the status bar height so the content starts below the white status bar
        // with dark icons.
        vPro.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

    }

    /**
     * isRefresh true asks for page 1 again; otherwise the page comes from mNextRequestPage.
     */
    public void urlData(boolean isRefresh) {
        if (isRefresh) {
            mNextRequestPage = 1;
        }
        // The request body is the JSON form of these string pairs; only pageSize and pageNumber
        // change between calls, and the other values are sent as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("userType","2");
        map.put("isAppEexecuting","0");
        map.put("pageSize", String.valueOf(Constants.pageSize));
        map.put("pageNumber", "" + mNextRequestPage);
        map.put("memberId", "" + AccountHelper.getUserId());
        map.put("deliveryGoods","1");
        String string = "" + AccountHelper.getUserId();
        System.out.println(string);
        // The callback keeps the isRefresh of the call that sent it, so each response is applied
        // as a replacement or an append to match its own request.
        HttpRequestProcess.getInstance().post(this, Constants.missionListUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<BaseListBean<OrderBean>>>() {
            @Override
            public void onFail(int code, String msg) {
                // The spinner stops whether the request succeeds or fails.
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed refresh clears the list and shows the empty view; a failed later page
                // keeps the rows and lets load-more ask again.
                if (isRefresh) {
                    orderIngAdapter.setNewData(null);
                    orderIngAdapter.setEmptyView(notDataView);
                } else {
                    orderIngAdapter.loadMoreFail();
                }
            }

            @Override
            public void success(BaseBean<BaseListBean<OrderBean>> bean) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A rejected result or a missing data object only sets the empty view; the rows
                // and the page counter stay as they were, and only present data goes through
                // setData.
                if (bean.isResult()) {
                    if (bean.getData() != null) {
                        setData(isRefresh, bean.getData().getList());
                    } else {
                        orderIngAdapter.setEmptyView(notDataView);
                    }
                } else {
                    orderIngAdapter.setEmptyView(notDataView);
                }
            }
        });
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Any one of these six action names reloads page 1; every other event is ignored.
        if ("quoteSuccess".equals(event.getAction()) || "signInSuccess".equals(event.getAction())
                || "loadGoodSuccess".equals(event.getAction()) || "unloadGoodSuccess".equals(event.getAction())
                || "signForSuccess".equals(event.getAction()) || "preRegisterSuccess".equals(event.getAction())) {
            urlData(true);
        }
    }

    @OnClick(R.id.tv_history_order)
    public void onViewClicked(View view) {
        startActivity(new Intent(getActivity(), HistoryOrderActivity.class));
    }

    private void cancelOrder(String missionLid, String cancelReason) {
        // The loading view shown here is dismissed in both callbacks before anything else is done.
        showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + AccountHelper.getUserId());
        map.put("id", missionLid);
        map.put("cancelRemark", cancelReason);
        map.put("origin", "0");
        HttpRequestProcess.getInstance().post(this, Constants.cancelUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<OrderBean>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<OrderBean> bean) {
                dismissLoadingView();
                if (bean.isResult()) {
                    // On success, the list reloads from page 1 so the cancelled order's new state
                    // is fetched before the toast.
                    urlData(true);
                    ToastUtils.showToast(getContext(), "订单取消成功");
                } else {
                    ToastUtils.showToast(getContext(), "订单取消失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

}
