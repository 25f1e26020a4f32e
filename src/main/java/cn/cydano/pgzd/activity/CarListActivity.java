/*
 * Paged vehicle list for the logged-in member. urlData posts memberId, pageSize and pageNumber to
 * Constants.carDriveList, and setData then replaces or appends rows and advances mNextRequestPage,
 * which every request shares. Pull-to-refresh, tapping the empty view, a finished unbind or
 * set-main call, and a RESULT_OK return from the add screen each reload from page 1. Row buttons
 * either unbind a vehicle, refused when only one row is loaded, or make it the main vehicle.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.CarListAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.CarDriveBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

public class CarListActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    CarListAdapter carListAdapter;
    private View notDataView;

    /**
     * 1-based page to request next; reset to 1 on refresh and increased by setData after each
     * successful page.
     */
    private int mNextRequestPage=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        setMyTitle("车辆");
        // Inflated against the list's parent without attaching it, so its layout params fit;
        // tapping it retries a refresh.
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

                // Load-more is turned off while refreshing so a later-page request does not run
                // alongside the page-1 reload.
                carListAdapter.setEnableLoadMore(false);
                urlData(true);
            }
        });

        carListAdapter = new CarListAdapter();
        carListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                urlData(false);
            }
        }, mRecyclerView);

        carListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_car_bind:
                        // Counts only the rows loaded so far.
                        if (carListAdapter.getData().size()>1){
                            unBindCar(position);
                        }else {
                            showToast("至少应有一辆车");
                        }

                        break;
                    case R.id.tv_car_do:

                        setCarMain(position);
                        break;
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(carListAdapter);

        urlData(true);

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();


        }
        return super.onOptionsItemSelected(item);
    }


    public void urlData(boolean isRefresh){
        if (isRefresh){
            // Refresh resets the page here as well, so callers need not do it.
            mNextRequestPage = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        }
        Map<String, String> params = new HashMap<>();

        params.put("memberId",""+AccountHelper.getUserId());

        params.put("pageSize", String.valueOf(Constants.pageSize));
        params.put("pageNumber", "" + mNextRequestPage);


        // Parameters go as a JSON body; both callbacks stop the refresh spinner.
        HttpRequestProcess.getInstance().post(CarListActivity.this, Constants.carDriveList, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<List<CarDriveBean>>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed later page lets load-more ask again.
                if (!isRefresh) {
                    carListAdapter.loadMoreFail();
                }
            }

            @Override
            public void success(BaseBean<List<CarDriveBean>> result) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A false result only stops the spinner.
                if (result.isResult()){
                    // An empty first page clears the rows and shows notDataView; setData is
                    // skipped, so the page number stays 1.
                    if (isRefresh && result.getData().size() == 0){
                        carListAdapter.setNewData(null);
                        carListAdapter.setEmptyView(notDataView);
                    }else {
                        setData(isRefresh,result.getData());
                    }


                }
            }
        });
    }

    /**
     * Detaches the vehicle at pos from the member, then reloads from page 1 so the list matches
     * the server. The server's message is shown without checking isResult.
     */
    private void unBindCar(int pos){
        showLoadingView();
        Map<String, String> params = new HashMap<>();

        params.put("memberId",""+AccountHelper.getUserId());
        params.put("vehicleId",""+carListAdapter.getItem(pos).getId());

        HttpRequestProcess.getInstance().post(CarListActivity.this, Constants.carUnbind, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> result) {
                dismissLoadingView();
                showToast(result.getMessage());
                urlData(true);
            }
        });
    }
    /**
     * Same request shape as unBindCar against Constants.carSetMain, followed by a full reload so
     * the new main vehicle shows.
     */
    private void setCarMain(int pos){
        showLoadingView();
        Map<String, String> params = new HashMap<>();

        params.put("memberId",""+AccountHelper.getUserId());
        params.put("vehicleId",""+carListAdapter.getItem(pos).getId());

        HttpRequestProcess.getInstance().post(CarListActivity.this, Constants.carSetMain, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> result) {
                dismissLoadingView();
                showToast(result.getMessage());
                urlData(true);
            }
        });
    }

    /**
     * The page number advances before rows are applied, even for an empty page. If pageSize were
     * 10, a first page of 7 calls loadMoreEnd(true), a later page of 7 calls loadMoreEnd(false),
     * and a page of 10 calls loadMoreComplete so another page can load.
     */
    private void setData(boolean isRefresh, List data){
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh){
            carListAdapter.setNewData(data);
        }else {
            if (size > 0){
                carListAdapter.addData(data);
            }
        }
        if (size < Constants.pageSize){
            //第一页如果不够一页就不显示没有更多数据布局
            carListAdapter.loadMoreEnd(isRefresh);
        }else {
            carListAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_add_car})
    public void onViewClicked(View view) {
        startActivityForResult(new Intent(this, CarListAddActivity.class), 1001);

    }

    /**
     * Reloads on RESULT_OK whatever the request code, so any child screen that returns OK triggers
     * a refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                urlData(true);
                break;
        }

    }
}
