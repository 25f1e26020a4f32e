/*
 * Builds the driver's history screen. initView wires a swipe refresh, a load-more listener, an
 * empty view and row click handlers onto a multi-type adapter, then starts the first load. A
 * refresh passes control through the request callbacks in sequence: getTHOrderData, then
 * getPHOrderData, then urlData. On a refresh, only urlData hands the gathered list to setData and
 * stops the spinner, and its failure branch reads the two error flags that the earlier stages set.
 * Row clicks use the adapter's view type to pick which bean to read and which screen to open. The
 * pound actions ask for a count through LookPoundDialog whenever getTwoNetWtight is non-zero.
 */
package cn.cydano.pgzd.activity;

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

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.OrderHistoryMultipleItemAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.BaseKcbListBean;
import cn.cydano.pgzd.model.BaseListBean;
import cn.cydano.pgzd.model.HistoryOrderListBean;
import cn.cydano.pgzd.model.OrderHistoryMultipleItem;
import cn.cydano.pgzd.model.PhMissionBean;
import cn.cydano.pgzd.model.THWayBillFinishBean;
import cn.cydano.pgzd.ui.dialog.LookPoundDialog;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.widget.CustomPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the driver's finished history in one RecyclerView. Three sources are fetched in a fixed
 * chain: TH waybills, then PH missions, then the order list. Every stage appends to
 * orderMultipleItems, so rows appear in that order. Only the TH stage clears the list on a
 * refresh. A load-more fetches the next TH page alone and appends it.
 */
public class HistoryOrderActivityAA extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    OrderHistoryMultipleItemAdapter orderHistoryMultipleItemAdapter;
    /**
     * Accumulator shared by all three stages. The TH stage clears it on a refresh, the later
     * stages append to it, and setData hands it to the adapter at the end of the chain.
     */
    List<OrderHistoryMultipleItem> orderMultipleItems;
    /**
     * A single popup is reused for every row's void-remark tip; only the text in tvTips changes
     * between rows.
     */
    CustomPopupWindow customPopupWindow;
    private TextView tvTips;
    /**
     * The next TH page to request. A refresh resets it to 1, and every setData call advances it by
     * one.
     */
    private int mNextRequestPage = 1;

    /**
     * Set when the TH request fails and cleared when it returns. It is read only by urlData's
     * failure branch.
     */
    private boolean isOneError = false;
    /**
     * Same as isOneError, but for the PH request.
     */
    private boolean isTwoError = false;

    /**
     * Passed to setEmptyView when there is nothing to list. Tapping it reruns the full chain.
     */
    private View notDataView;

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order;
    }

    @Override
    protected void initView() {
        setMyTitle("历史订单");

        View contentView = getLayoutInflater().inflate(R.layout.layout_popupwindow_tip, null);
        tvTips = contentView.findViewById(R.id.tv_tips);

        customPopupWindow = new CustomPopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        orderMultipleItems = new ArrayList<>();

        // Inflated against the RecyclerView's parent so its layout params suit that container, but
        // with attachToRoot false. It is attached only once it is handed to setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getTHOrderData(true);

            }
        });

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                orderHistoryMultipleItemAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                getTHOrderData(true);

            }
        });

        // Created after the refresh listener is registered. That listener reads this field only
        // when a swipe happens, and a swipe cannot happen before initView has finished.
        orderHistoryMultipleItemAdapter = new OrderHistoryMultipleItemAdapter();
        orderHistoryMultipleItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more runs without the refresh flag, so only the TH page held in
                // mNextRequestPage is fetched and appended.
                getTHOrderData(false);
            }
        }, mRecyclerView);

        orderHistoryMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // View types as built in this class: 1 comes from the order list, 2 from TH
                // waybills, and 3 and 4 from PH missions (3 when measurementType is 3). Type 2
                // rows have no child actions.
                if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 1) {

                    Intent intent = new Intent(HistoryOrderActivityAA.this, EvaluateActivity.class);
                    intent.putExtra("orderId", orderHistoryMultipleItemAdapter.getItem(position).getOrderBean().getId() + "");
                    intent.putExtra("orderNum", orderHistoryMultipleItemAdapter.getItem(position).getOrderBean().getOrderNum());
                    intent.putExtra("secondId", orderHistoryMultipleItemAdapter.getItem(position).getOrderBean().getShipperId() + "");
                    intent.putExtra("secondName", orderHistoryMultipleItemAdapter.getItem(position).getOrderBean().getShipperName());
                    startActivity(intent);

                } else if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 2) {


                } else if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 4) {
                    switch (view.getId()) {
                        case R.id.iv_tips:
                            // The icon's tag acts as a toggle and must hold an Integer. A tag of 1
                            // shows the popup with the mission's void remark and sets the tag to
                            // 0; any other value dismisses the popup and sets the tag back to 1.
                            if ((int) view.getTag() == 1) {
                                view.setTag(0);
                                tvTips.setText(orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getToVoidRemark());
                                customPopupWindow.showAsPullUp(view, 0, 0);
                            } else {
                                customPopupWindow.dismiss();
                                view.setTag(1);
                            }
                            break;
                        case R.id.tv_empty_pound:


                            // When getTwoNetWtight is 0, PoundActivity opens straight away with
                            // frequency "0". Otherwise the dialog is shown, and the count it
                            // reports from its right button becomes the frequency.
                            if (orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getTwoNetWtight() == 0) {

                                startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                        .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                        .putExtra("frequency", "0")
                                        .putExtra("type", "0")
                                );

                            } else {

                                LookPoundDialog lookPoundDialog = new LookPoundDialog(HistoryOrderActivityAA.this, "2");
                                lookPoundDialog.setOnRightBtnClickListener(new LookPoundDialog.ButtonListener() {
                                    @Override
                                    public void onRightListener(String name, String count) {

                                        startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                                .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                                .putExtra("frequency", count)
                                                .putExtra("type", "0")
                                        );
                                    }
                                });

                                lookPoundDialog.show();
                            }
                            break;
                        // The heavy-pound action always sends type "1", both here and in type 3
                        // rows.
                        case R.id.tv_heavey_pound:


                            if (orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getTwoNetWtight() == 0) {

                                startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                        .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                        .putExtra("frequency", "0")
                                        .putExtra("type", "1")
                                );
                            } else {
                                LookPoundDialog lookPoundDialog = new LookPoundDialog(HistoryOrderActivityAA.this, "1");
                                lookPoundDialog.setOnRightBtnClickListener(new LookPoundDialog.ButtonListener() {
                                    @Override
                                    public void onRightListener(String name, String count) {
                                        startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                                .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                                .putExtra("frequency", count)
                                                .putExtra("type", "1")
                                        );
                                    }
                                });

                                lookPoundDialog.show();
                            }



                            break;
                    }
                } else if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 3) {

                    // Type 3 rows handle the same three actions as type 4 rows. Only the
                    // empty-pound type ("2" instead of "0") and the label passed to
                    // LookPoundDialog differ.
                    switch (view.getId()) {
                        case R.id.iv_tips:
                            if ((int) view.getTag() == 1) {
                                view.setTag(0);
                                tvTips.setText(orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getToVoidRemark());
                                customPopupWindow.showAsPullUp(view, 0, 0);
                            } else {
                                customPopupWindow.dismiss();
                                view.setTag(1);
                            }
                            break;
                        case R.id.tv_empty_pound      :

                            if (orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getTwoNetWtight() == 0) {

                                startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                        .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                        .putExtra("frequency", "0")
                                        .putExtra("type", "2")
                                );
                            } else {

                                LookPoundDialog lookPoundDialog = new LookPoundDialog(HistoryOrderActivityAA.this, "请选择空车榜单");
                                lookPoundDialog.setOnRightBtnClickListener(new LookPoundDialog.ButtonListener() {
                                    @Override
                                    public void onRightListener(String name, String count) {

                                        startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                                .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                                .putExtra("frequency", count)
                                                .putExtra("type", "2")
                                        );
                                    }
                                });

                                lookPoundDialog.show();
                            }
                            break;
                        case R.id.tv_heavey_pound:

                            // 重车
                            if (orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getTwoNetWtight() == 0) {

                                startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                        .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                        .putExtra("frequency", "0")
                                        .putExtra("type", "1")
                                );

                            } else {

                                LookPoundDialog lookPoundDialog = new LookPoundDialog(HistoryOrderActivityAA.this, "请选择重车榜单");
                                lookPoundDialog.setOnRightBtnClickListener(new LookPoundDialog.ButtonListener() {
                                    @Override
                                    public void onRightListener(String name, String count) {

                                        startActivity(new Intent(HistoryOrderActivityAA.this, PoundActivity.class)
                                                .putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "")
                                                .putExtra("frequency", count)
                                                .putExtra("type", "1")
                                        );
                                    }
                                });

                                lookPoundDialog.show();
                            }
                            break;
                    }

                }

            }
        });

        orderHistoryMultipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Types 3 and 4 open the same detail screen. Only order-list rows also pass
                // driverCommentId.
                if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 1) {

                    Intent intent = new Intent(HistoryOrderActivityAA.this, HistoryOrderDetailActivity.class);
                    intent.putExtra("missionLid", orderHistoryMultipleItemAdapter.getItem(position).getOrderBean().getId() + "");
                    intent.putExtra("driverCommentId", orderHistoryMultipleItemAdapter.getItem(position).getOrderBean().getDriverCommentId() + "");
                    startActivity(intent);

                } else if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 2) {
                    Intent intent = new Intent(HistoryOrderActivityAA.this, THWayBillDetailActivity.class);
                    intent.putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getThWayBillFinishBean().getId() + "");
                    startActivity(intent);
                } else if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 4) {
                    Intent intent = new Intent(HistoryOrderActivityAA.this, PhGongBillDetailActivity.class);
                    intent.putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "");
                    startActivity(intent);
                } else if (orderHistoryMultipleItemAdapter.getItemViewType(position) == 3) {

                    Intent intent = new Intent(HistoryOrderActivityAA.this, PhGongBillDetailActivity.class);
                    intent.putExtra("billId", orderHistoryMultipleItemAdapter.getItem(position).getPhMissionBean().getId() + "");
                    startActivity(intent);
                }


            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first load starts only after the adapter is attached, because every stage writes
        // into the adapter or into the list it is given.
        mRecyclerView.setAdapter(orderHistoryMultipleItemAdapter);
        getTHOrderData(true);
    }

    /**
     * 获取订单列表数据
     */
    public void urlData() {
        final Map<String, String> map = new HashMap<>();
        // The request body is a JSON object holding only the member id. No page index is sent, so
        // this stage runs only as the tail of a refresh.
        map.put("memberId", AccountHelper.getUserId() + "");

        HttpRequestProcess.getInstance().post(this, Constants.orderList, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<BaseListBean<HistoryOrderListBean>>>() {


            @Override
            public void onFail(int errcode, String errmsg) {
                super.onFail(errcode, errmsg);

                // Stopping the spinner here ends every refresh, whichever way the earlier stages
                // went.
                mSwipeRefreshLayout.setRefreshing(false);

                // Both flags are true only when the TH and PH requests both reached onFail, so
                // nothing was gathered. If either earlier stage answered, its rows are still shown
                // through setData.
                if (isOneError && isTwoError) {
                    orderHistoryMultipleItemAdapter.setNewData(null);
                    orderHistoryMultipleItemAdapter.setEmptyView(notDataView);
                } else setData(true, orderMultipleItems);


            }

            @Override
            public void success(BaseBean<BaseListBean<HistoryOrderListBean>> baseBean) {

                mSwipeRefreshLayout.setRefreshing(false);

                // When the result is unsuccessful or carries no data, the TH and PH rows are still
                // shown, and the empty view is registered as well.
                if (baseBean.isResult()&&baseBean.getData()!=null) {


                    for (HistoryOrderListBean orderListBean : baseBean.getData().getList()) {

                        orderMultipleItems.add(new OrderHistoryMultipleItem(orderListBean));

                    }

                    setData(true, orderMultipleItems);


                } else {

                    setData(true, orderMultipleItems);
                    orderHistoryMultipleItemAdapter.setEmptyView(notDataView);
                }


            }
        });


    }


    /**
     * Each call counts one finished chain or load-more by advancing the TH page. After a chain
     * (isRefresh true) size is the whole list, so load-more stops once it holds fewer than
     * Constants.pageSize rows; a load-more passes its TH page alone, which ends it when short.
     */
    private void setData(boolean isRefresh, List data) {
        // Advances even when nothing was added. For example, a refresh reads TH page 1 and leaves
        // 2, and a load-more of page 2 leaves 3. After a load-more with no rows, loadMoreEnd below
        // stops further requests until a refresh resets the page to 1.
        mNextRequestPage = mNextRequestPage + 1;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the adapter's data with the complete list gathered by the chain.
            orderHistoryMultipleItemAdapter.setNewData(data);
        } else {
            if (size > 0) {
                orderHistoryMultipleItemAdapter.addData(data);
            }
        }
        // isRefresh is passed as loadMoreEnd's gone flag. With a page size of N, a refresh that
        // gathers fewer than N rows hides the footer. A load-more that brings fewer than N TH rows
        // ends paging with the footer's end state shown.
        if (size < Constants.pageSize) {
            orderHistoryMultipleItemAdapter.loadMoreEnd(isRefresh);
        } else {
            orderHistoryMultipleItemAdapter.loadMoreComplete();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(Event event) {


        // An "evaluateSuccess" event triggers a full rebuild from page 1. It is delivered on the
        // main thread because the handler touches views.
        if ("evaluateSuccess".equals(event.getAction())) {
            getTHOrderData(true);

        }
    }

    public void getPHOrderData() {
        Map<String, String> map = new HashMap<>();
        // Sent as a JSON body with billType "2" and the user name as the driver's phone. No page
        // parameters are sent.
        map.put("billType", "2");
        map.put("driverPhone", AccountHelper.getUserInfo().getUserName() + "");

        SuperHttp.post("api/services/app/queuingSystems/AppGetForExportWaybillPage").baseUrl(Constants.phSystemUrl).setJson(GsonUtil.gson().toJson(map)).request(new SimpleCallBack<BaseKcbBean<BaseKcbListBean<PhMissionBean>>>() {
            @Override
            public void onSuccess(BaseKcbBean<BaseKcbListBean<PhMissionBean>> phBillOrder) {
                // Cleared on any response, even an unsuccessful one, so only onFail counts toward
                // urlData's empty case.
                isTwoError = false;
                if (phBillOrder.isSuccess()) {


                    for (PhMissionBean carOrderBean : phBillOrder.getResult().getItems()) {

                        // A measurementType of 3 gives a type 3 row; every other value gives a
                        // type 4 row.
                        if (carOrderBean.getMeasurementType() == 3) {

                            orderMultipleItems.add(new OrderHistoryMultipleItem(carOrderBean, 3));

                        } else {

                            orderMultipleItems.add(new OrderHistoryMultipleItem(carOrderBean, 4));

                        }
                    }

                    // Every path here, whether successful, unsuccessful or failed, continues to
                    // urlData, which is what stops the spinner.
                    urlData();

                } else {
                    urlData();

                }
            }

            @Override
            public void onFail(int errCode, String msg) {

                isTwoError = true;

                urlData();
            }
        });


    }

    /**
     * First stage of the chain. A refresh resets to page 1 and shows the spinner. The spinner is
     * stopped only in urlData, so every refresh path here must go on to getPHOrderData.
     */
    public void getTHOrderData(boolean isRefresh) {


        if (isRefresh) {
            mNextRequestPage = 1;
            // Shown here and stopped only in urlData. A load-more leaves the spinner alone.
            mSwipeRefreshLayout.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();

        // TH is queried by user name as phone number, in pages of Constants.pageSize. The values
        // go as request params, not as the JSON body the PH stage uses.
        map.put("phoneNum", AccountHelper.getUserInfo().getUserName());
        map.put("maxResultCount", String.valueOf(Constants.pageSize));
        map.put("pageIndex", mNextRequestPage + "");

        SuperHttp.post("api/KCBWaybillInfo/GetFinishWaybillByPhoneNum").baseUrl(Constants.thSystemUrl).addParams(map).request(new SimpleCallBack<BaseKcbBean<BaseKcbListBean<THWayBillFinishBean>>>() {
            @Override
            public void onSuccess(BaseKcbBean<BaseKcbListBean<THWayBillFinishBean>> finishBillOrder) {
                isOneError = false;
                if (finishBillOrder.isSuccess()) {

                    if (isRefresh) {
                        // Cleared before any rows are added so that a refresh rebuilds the list
                        // from scratch. The adapter is notified at once because it may still be
                        // displaying the old rows.
                        orderMultipleItems.clear();
                        orderHistoryMultipleItemAdapter.notifyDataSetChanged();
                    }

                    // A load-more appends the next TH page alone: the PH and order-list rows come
                    // whole, with a refresh.
                    List<OrderHistoryMultipleItem> page = isRefresh ? orderMultipleItems : new ArrayList<>();
                    for (THWayBillFinishBean billOrderBean : finishBillOrder.getResult().getItems()) {

                        page.add(new OrderHistoryMultipleItem(billOrderBean));

                    }

                    // On a refresh the chain moves on to PH without touching paging state. On a
                    // load-more, the page is appended and paging is updated.
                    if (isRefresh) {
                        getPHOrderData();
                    } else {
                        setData(false, page);
                    }

                } else {
                    // An unsuccessful answer is handled like a failure, except that isOneError
                    // stays false.
                    if (isRefresh) {
                        orderMultipleItems.clear();
                        orderHistoryMultipleItemAdapter.notifyDataSetChanged();
                    }
                    if (isRefresh) {
                        getPHOrderData();
                    } else {
                        // With null, setData sees a size of 0, adds nothing and ends load-more.
                        setData(false, null);
                    }

                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                // Recorded for urlData, which decides on the empty view only after the PH stage
                // has also run.
                isOneError = true;

                if (isRefresh) {
                    orderMultipleItems.clear();
                    orderHistoryMultipleItemAdapter.notifyDataSetChanged();
                }
                if (isRefresh) {
                    getPHOrderData();
                } else {
                    setData(false, null);
                }
            }
        });


    }
}
