/*
 * Shows a paged, pull-to-refresh list of freight tasks and lets a driver act on a row: open its
 * detail, grab it, or bid an amount inside the row's price range. urlData posts the request map
 * with the current page number, and its callback hands the rows to setData, which advances
 * mNextRequestPage and tells the adapter whether more pages remain. Grab and bid requests post to
 * their own endpoints and, on success, send a "quoteSuccess" event that onEventBus receives to
 * reload page one. A failed grab opens a dialog whose trailing clickable text opens
 * CertifyInfoActivity, and a three-tab drop-down menu sits above the list.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.ListDropDownAdapter;
import cn.cydano.pgzd.adapter.TaskListAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.TaskBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.widget.DropDownMenuR;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends BaseActivity {
    /**
     * Page number sent with the next list request. It is reset to 1 on every refresh and raised
     * only in setData, so a failed or unsuccessful load-more asks for the same page again.
     */
    private int mNextRequestPage = 1;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenuR mDropDownMenu;

    private TaskListAdapter mFoodListAdapter;
    /**
     * Written by goGrab and clickDialog before each request and sent as sourceId.
     */
    private String missionId;//竞价id 根据id抢单
    /**
     * Empty-state view, inflated once in initView; a tap on it reloads page one.
     */
    private View notDataView;

    private ListDropDownAdapter termAdapter;
    private ListDropDownAdapter amountAdapter;
    /**
     * Entries of the first two drop-down lists; a clicked list position indexes straight into
     * these arrays to set the tab text.
     */
    private final String[] mTerm = {"7天", "14天", "1个月", "3个月", "6个月", "12个月"};
    private final String[] mAmount = {"2000", "2000", "2000", "2000", "2000"};
    /**
     * Tab titles, matched by index with the views added to popupViews, so both must keep the same
     * order.
     */
    private final String headers[] = {"距离", "地区", "筛选"};
    private final List<View> popupViews = new ArrayList<>();

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        setMyTitle("货源大厅");
        // Inflated against the list's parent only to get layout params; it is not attached here,
        // because the adapter shows it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlData(true);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                mFoodListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                urlData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFoodListAdapter = new TaskListAdapter();
        // Passes the row's id and sendOrderType as strings, built by concatenating with an empty
        // string.
        mFoodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent frIntent = new Intent(TaskActivity.this, TaskDetailActivity.class);
                frIntent.putExtra("missionLid", "" + mFoodListAdapter.getItem(i).getId());
                frIntent.putExtra("sendOrderType", "" + mFoodListAdapter.getItem(i).getSendOrderType());
                startActivity(frIntent);

            }
        });
        // Fires when the list is scrolled to its end; false makes urlData append the next page
        // instead of replacing the list.
        mFoodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                urlData(false);
            }
        }, mRecyclerView);
        mFoodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // sendOrderType "1" marks a bidding row: the bid dialog opens only while its quote
                // count is 0, so a tap on an already quoted row does nothing. Any other type goes
                // straight to a grab request.
                if ("1".equals(mFoodListAdapter.getItem(i).getSendOrderType())) {
                    if (mFoodListAdapter.getItem(i).getQuoteNum() == 0) {//还没有报价 显示竞价
                        clickDialog(i);
                    }
                } else {
                    goGrab(i);
                }
            }
        });
        mRecyclerView.setAdapter(mFoodListAdapter);

        initDropDownMenuData();//设置dropmenu的数据

        // The first load runs last, once the adapter and its listeners exist, because the callback
        // writes into mFoodListAdapter.
        urlData(true);

    }

    /**
     * 货源列表 请求
     */
    public void urlData(final boolean isRefresh) {
        // The spinner is also shown for load-more; each callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // A refresh always asks for page 1; load-more uses the page setData last advanced to.
        if (isRefresh) {
            mNextRequestPage = 1;
        }
        // Every filter below is sent as an empty string; the drop-down selections are not read
        // here, so only member, page and login type vary.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", "" + AccountHelper.getUserId());
        hashMap.put("pageSize", Constants.pageSize + "");
        hashMap.put("pageNumber", mNextRequestPage + "");
        hashMap.put("isDriverLogin", "1");//APP登录类型
        hashMap.put("consigneeName", "");//收货人（模糊搜索）
        hashMap.put("fieldKey", "");//业务场景
        hashMap.put("origin", "");//出发地
        hashMap.put("receivingAddress", "");//收货地
        hashMap.put("shipperName", "");//发货人（模糊搜索）
        hashMap.put("shippingAddress", "");//发货地
        hashMap.put("state", "");//订单状态
        HttpRequestProcess.getInstance().post(this, Constants.taskListUrl, GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<TaskBean>>() {
            @Override
            public void onFail(int state, String message) {
                // A failed refresh empties the list and shows the empty view; a failed load-more
                // keeps the loaded rows.
                mSwipeRefreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    mFoodListAdapter.loadMoreFail();
                    return;
                }
                mFoodListAdapter.setNewData(null);
                mFoodListAdapter.setEmptyView(notDataView);
            }

            @Override
            public void success(BaseBean<TaskBean> result) {
                mSwipeRefreshLayout.setRefreshing(false);
                // When isResult is false only the spinner stops; the list and the page number stay
                // as they were.
                if (result.isResult()) {
                    // An empty first page shows the empty view and skips setData, so the page
                    // stays at 1. An empty later page goes to setData, which ends load-more.
                    if (isRefresh && result.getData().getList().size() == 0) {
                        mFoodListAdapter.setNewData(null);
                        mFoodListAdapter.setEmptyView(notDataView);
                    } else {
                        setData(isRefresh, result.getData().getList());
                    }
                }

            }
        });
    }

    /**
     * 抢单 请求
     *
     * @param position
     */
    private void goGrab(int position) {
        // missionId now holds the grabbed row's id; the bid dialog reuses the same field.
        missionId = "" + mFoodListAdapter.getItem(position).getId();
        showLoadingView();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        hashMap.put("sourceId", missionId);
        // A grab sends an empty quoteAmount; only the bid flow fills it.
        hashMap.put("quoteAmount", "");
        hashMap.put("sendOrderType", mFoodListAdapter.getItem(position).getSendOrderType());//1:竞价 2抢单
        HttpRequestProcess.getInstance().post(this, Constants.grabUrl, GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int state, String message) {
                // Every failure, whatever its state or message, ends with the bank-account dialog
                // after the base callback's handling.
                super.onFail(state, message);
                dismissLoadingView();
                showToOpenBankDialg();
            }

            @Override
            public void success(BaseBean<String> result) {
                dismissLoadingView();
                if (result.isResult()) {
                    EventBusUtils.sendEvent(new Event<>("quoteSuccess", result.getData()));//抢单成功 刷新列表
                    showToast("抢单" + result.getMessage());
                    // The returned data string is used as the mission id for the detail screen.
                    Intent intent = new Intent(TaskActivity.this, MissionDetailActivity.class);//直接进入详情
                    intent.putExtra("missionLid", result.getData());
                    startActivity(intent);
                } else {
                    // Only this exact message opens the certification screen; any other
                    // unsuccessful message is dropped here.
                    if ("用户还未认证".equals(result.getMessage())) {
                        startActivity(new Intent(TaskActivity.this, DriverCertificatyActivity.class));
                    }
                }
            }
        });
    }

    /**
     * 开通银行账户提示弹框
     */
    private void showToOpenBankDialg() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // Not cancelable, so back and outside taps are ignored and only the sure button closes it.
        builder.setCancelable(false);
        Window window = builder.getWindow();
        // Content is set on the window after show(), replacing the dialog's own layout with
        // dialog_hint_open_bank.
        window.setContentView(R.layout.dialog_hint_open_bank);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, with height fitted to the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView id_tv_sure = window.findViewById(R.id.id_tv_sure);
        TextView id_tv_content = window.findViewById(R.id.id_tv_content);

        // The last four characters of the layout text become a clickable TextClick span; a
        // 20-character text, for example, gets the span over indexes 16 to 20. With empty text
        // both bounds stay 0.
        String text = id_tv_content.getText().toString();
        SpannableStringBuilder builder1 = new SpannableStringBuilder(text);
        int start = 0;
        int end = 0;
        if (!TextUtils.isEmpty(text)) {
            start = builder1.length() - 4;//可点击的部分为末尾4个字符
            end = builder1.length();
        }
        builder1.setSpan(new TextClick(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the span's onClick.
        id_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        id_tv_content.setText(builder1);

        id_tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();

    }

    /**
     * 竞价
     */
    private void clickDialog(final int position) {
        // Bottom-anchored bid sheet; as with the bank dialog, it is shown first and its window is
        // then filled and sized.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_bottom_edit);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the price EditText bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView tv_price_range = window.findViewById(R.id.tv_price_range);
        final EditText et_price_put = window.findViewById(R.id.et_price_put);
        TextView tv_bottom_quote = window.findViewById(R.id.tv_bottom_quote);
        // missionId is fixed when the dialog opens, from the row at that position then.
        missionId = "" + mFoodListAdapter.getData().get(position).getId();
        // The bounds are kept as strings and parsed only on submit; the label reads, for example,
        // "100~500元".
        final String priceMin = "" + mFoodListAdapter.getItem(position).getMinAmount();
        final String priceMax = "" + mFoodListAdapter.getItem(position).getMaxAmount();
        tv_price_range.setText(priceMin + "~" + priceMax + "元");
        tv_bottom_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_price_put.getText().length() == 0) {
                    showToast("请输入报价金额");
                    return;
                }
                // A lone "." is no amount (the field takes digits and one point).
                if (!et_price_put.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    showToast("请输入报价金额");
                    return;
                }
                // Bounds are inclusive. With 100~500, both 100 and 500 pass, 99.5 is rejected as
                // out of range and 500.01 as over the maximum.
                if (Double.parseDouble(et_price_put.getText().toString()) < Double.parseDouble(priceMin)) {
                    showToast("价格不在区间内");
                    return;
                } else if (Double.parseDouble(et_price_put.getText().toString()) > Double.parseDouble(priceMax)) {
                    ToastShow.showShort(TaskActivity.this, "价格已超出最大报价");
                    return;
                }

                // The dialog closes before the request is sent, so after a failed bid the driver
                // has to reopen it.
                builder.cancel();
                System.out.println("----------------竞价请求url--");
                showLoadingView();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("memberId", AccountHelper.getUserId() + "");
                hashMap.put("sourceId", missionId);
                // The text that passed the checks is sent as typed; "250." for example stays
                // "250.".
                hashMap.put("quoteAmount", et_price_put.getText().toString());
                hashMap.put("sendOrderType", mFoodListAdapter.getItem(position).getSendOrderType());//1:竞价 2抢单
                HttpRequestProcess.getInstance().post(TaskActivity.this, Constants.priceDoUrl, GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<HashMap<String, String>>>() {
                    @Override
                    public void onFail(int state, String message) {
                        super.onFail(state, message);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<HashMap<String, String>> result) {
                        dismissLoadingView();
                        if (result.isResult()) {
                            EventBusUtils.sendEvent(new Event<>("quoteSuccess", result.getData()));//报价成功 刷新列表
                            // The toast shows the quoteAmount from the response map, not the typed
                            // text.
                            showToast("报价" + result.getData().get("quoteAmount") + "元成功");
                        } else {
                            if ("用户还未认证".equals(result.getMessage())) {
                                startActivity(new Intent(TaskActivity.this, DriverCertificatyActivity.class));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies one page of rows: a refresh replaces the list and a load-more appends a non-empty
     * page. A page shorter than Constants.pageSize ends paging; with a page size of 10, 7 rows
     * call loadMoreEnd and 10 rows call loadMoreComplete, so scrolling requests the next page.
     * Passing isRefresh to loadMoreEnd hides the end footer after a short first page.
     */
    private void setData(boolean isRefresh, List data) {
        // Raised on every call, even for an empty page.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mFoodListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mFoodListAdapter.addData(data);
            }
        }
        if (size < Constants.pageSize) {
            mFoodListAdapter.loadMoreEnd(isRefresh);
        } else {
            mFoodListAdapter.loadMoreComplete();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the item still goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化DropDownMenu
     */
    private void initDropDownMenuData() {

        // Each popup view is paired with the header at the same index, so the order of the adds
        // below fixes which tab opens which view.
        ListView termView = new ListView(this);
        termAdapter = new ListDropDownAdapter(this, Arrays.asList(mTerm));
        termView.setDividerHeight(0);
        termView.setAdapter(termAdapter);

        ListView amountView = new ListView(this);
        amountView.setDividerHeight(0);
        amountAdapter = new ListDropDownAdapter(this, Arrays.asList(mAmount));
        amountView.setAdapter(amountAdapter);

        popupViews.add(termView);
        popupViews.add(amountView);

        // The third tab, "筛选", opens an empty TextView.
        final TextView contentView = new TextView(this);//自定义 可以是任意View
        popupViews.add(contentView);

        //init term menu
        termView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the choice, shows it as the tab title and closes the menu; nothing here
                // reloads the list.
                termAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(mTerm[position]);
                mDropDownMenu.closeMenu();
            }
        });

        //init amount menu
        amountView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                amountAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(mAmount[position]);
                mDropDownMenu.closeMenu();
            }
        });


        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
        // The update callback puts the original header titles back on the tabs.
        mDropDownMenu.setUpdate(new DropDownMenuR.Update() {
            @Override
            public void updateData() {
                if (null != mDropDownMenu) {
                    mDropDownMenu.refrashTabText(headers);
                }
            }
        });
    }

    /**
     * Span over the bank dialog's last four characters: a tap opens CertifyInfoActivity, and it is
     * drawn blue without an underline.
     */
    private class TextClick extends ClickableSpan {
        /**
         * 在规定的字符串上点击的作用方法
         *
         * @param widget
         */
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(TaskActivity.this, CertifyInfoActivity.class);
            // The auth state is read from AccountHelper at tap time, not when the dialog was
            // built.
            intent.putExtra("stateVerify", AccountHelper.getUserShowInfo().getUserAuthState());
            startActivity(intent);
        }

        /**
         * 重写该方法去除下划线,或者动态设置文本的颜色
         *
         * @param ds
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the default link colour and underline first, and the next two
            // lines override both.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.blue));//设置文字颜色
            ds.setUnderlineText(false);//去除下划线
        }
    }


    /**
     * EventBus接收消息
     *
     * @param mEvent 事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event mEvent) {
        // Only "quoteSuccess" is handled, and it reloads page one. This screen sends that event
        // itself after a successful grab or bid, so its own list reloads too.
        if ("quoteSuccess".equals(mEvent.getAction())) {
            urlData(true);
        }
    }


}
