/*
 * Shows the logged-in driver's regular routes in a pull-to-refresh list and lets the driver delete
 * a route or add a new one. initView wires up the refresh gesture, the empty view and item-child
 * clicks, then loads the list through urlData. urlData posts the driver id and hands any non-empty
 * result to setData, which also keeps the page counter and the adapter's load-more state. A child
 * click on a row opens a confirm dialog whose OK button calls unBindLine, and a successful delete
 * reloads the list. The add button opens UsualRouteAddActivity for a result, and a RESULT_OK
 * coming back also reloads the list.
 */
package cn.cydano.pgzd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.UsualRouteAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseListBean;
import cn.cydano.pgzd.model.UsualRouteBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

/**
 * 常跑线路
 */

public class UsualRouteActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    /**
     * Page counter that starts at 1; the refresh listener resets it to 1 and each call of setData
     * adds one.
     */
    private int mNextRequestPage = 1;
    /**
     * Size a delivered list is compared against in setData: a list shorter than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Empty-state view shown when a refresh returns no routes; tapping it runs the load again.
     */
    private View notDataView;

    UsualRouteAdapter usualRouteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        setMyTitle("常跑线路");

        // Inflated against the RecyclerView's parent so it gets layout params, but not attached
        // (false), so that the adapter can take it as its empty view later.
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
                // Paging is reset before reloading so that setData starts again from the first
                // page.
                mNextRequestPage = 1;
                usualRouteAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                urlData(true);
            }
        });

        // The refresh listener above only reads usualRouteAdapter when it fires, so creating the
        // adapter after registering that listener is enough.
        usualRouteAdapter = new UsualRouteAdapter();

        usualRouteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view of a row that the adapter registers leads to the
                // delete confirmation for that row's position.
                showUpdateDialog(position);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(usualRouteAdapter);

        // The first load runs as a refresh, so the adapter's data is replaced rather than
        // appended.
        urlData(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the driver id as a JSON body to the route-list endpoint, and in the callback isRefresh
     * decides whether the result replaces or extends the list. The spinner is turned off on both
     * failure and success, and a response whose result flag is false leaves the list unchanged.
     */
    public void urlData(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(true);

        HashMap<String, String> params = new HashMap();
        params.put("driverId", AccountHelper.getUserId() + "");

        HttpRequestProcess.getInstance().post(this, Constants.findDriverLineUrl, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<BaseListBean<UsualRouteBean>>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void success(BaseBean<BaseListBean<UsualRouteBean>> bean) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (bean.isResult()) {
                    // A refresh with zero routes clears the rows and shows notDataView; any other
                    // result, including an empty later page, goes through setData.
                    if (isRefresh && bean.getData().getList().size() == 0) {
                        usualRouteAdapter.setNewData(null);
                        usualRouteAdapter.setEmptyView(notDataView);
                    } else {
                        setData(isRefresh, bean.getData().getList());
                    }
                }
            }
        });


    }

    /**
     * Replaces the rows on a refresh and otherwise appends only non-empty lists, then sets
     * load-more state. For example, a refresh of 7 routes gives size 7 < 10 and ends load-more,
     * while exactly 10 marks the page complete so another can be requested. A null list counts as
     * size 0.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            usualRouteAdapter.setNewData(data);
        } else {
            if (size > 0) {
                usualRouteAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            usualRouteAdapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            usualRouteAdapter.loadMoreComplete();
        }
    }

    /**
     * The dialog can't be cancelled, so a back press or an outside tap won't close it; only OK
     * leads to unBindLine for the position captured here.
     */
    private void showUpdateDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除？");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                unBindLine(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface hintDialog, int i) {
                hintDialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reads the route id from the adapter row at position and posts it to the delete endpoint
     * while a loading view shows. On success the whole list reloads as a refresh; if the server
     * refuses, its message is shown and the list stays as it was.
     */
    private void unBindLine(int position) {
        showLoadingView();
        HashMap<String, String> params = new HashMap();
        params.put("id", usualRouteAdapter.getItem(position).getId() + "");

        HttpRequestProcess.getInstance().post(this, Constants.deleteDriverLineUrl, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<UsualRouteBean>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<UsualRouteBean> bean) {
                dismissLoadingView();
                if (bean.isResult()) {
                    showToast("删除成功");
                    urlData(true);
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.iv_add_car})
    public void onViewClicked(View view) {
        // The add screen is started for a result, so a successful add can trigger a reload in
        // onActivityResult.
        switch (view.getId()) {
            case R.id.iv_add_car:
                Intent intent = new Intent(this, UsualRouteAddActivity.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, and requestCode is not checked; UsualRouteAddActivity
        // sets this result after a successful add.
        if (resultCode == RESULT_OK) {
            urlData(true);
        }
    }
}
