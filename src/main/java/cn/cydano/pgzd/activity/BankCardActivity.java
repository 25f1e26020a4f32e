/*
 * Lists the member's bank cards page by page and lets the user unbind a card or add a new one.
 * urlData posts memberId, the page size and the current page number, and setData then replaces the
 * list on a refresh or appends to it otherwise, and tells the adapter whether more pages may
 * exist. mNextRequestPage is the shared cursor: refresh paths reset it to 1, and each page passed
 * to setData advances it. Unbinding a card, or returning with RESULT_OK from BankCardAddActivity,
 * reloads from page 1.
 */
package cn.cydano.pgzd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.BankCardListAdapter;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BankCardBean;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

public class BankCardActivity extends BaseActivity {
    @BindView(R.id.recycleView)      RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page to request next. It starts at 1 and only setData advances it.
     */
    private int mNextRequestPage = 1;
     BankCardListAdapter bankCardListAdapter;
     private View notDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        setMyTitle("银行卡列表");
        // Inflated against the RecyclerView's parent for its layout params but not attached. The
        // adapter shows it when a refresh returns no cards, and tapping it retries from page 1.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlData(true);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNextRequestPage = 1;
                bankCardListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                urlData(true);
            }
        });
        bankCardListAdapter = new BankCardListAdapter();
        bankCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.cards_unbind){
                    unBindBank(position);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(bankCardListAdapter);
        urlData(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the screen, and the item is still passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void urlData(final boolean isRefresh) {
        if (isRefresh) {
            mNextRequestPage = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + AccountHelper.getUserId());
        map.put("pageSize", String.valueOf(Constants.pageSize));
        map.put("pageNumber", "" + mNextRequestPage);
        HttpRequestProcess.getInstance().post(this, Constants.bankCardList, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<List<BankCardBean>>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void success(BaseBean<List<BankCardBean>> baseBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A reply whose result flag is false changes nothing except stopping the spinner,
                // and no message is shown here.
                if (baseBean.isResult()) {
                    if (isRefresh) {
                        // An empty first page clears the list and shows notDataView without
                        // calling setData, so mNextRequestPage stays at 1.
                        if (baseBean.getData().size() == 0) {
                            bankCardListAdapter.setNewData(null);
                            bankCardListAdapter.setEmptyView(notDataView);
                        } else {
                            setData(isRefresh, baseBean.getData());
                        }
                    } else {
                        setData(isRefresh, baseBean.getData());
                    }
                }
            }
        });
    }

    private void unBindBank(int pos) {
        showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        // The server identifies the card by the id of the item at the tapped adapter position.
        map.put("id", "" + bankCardListAdapter.getItem(pos).getId());
        HttpRequestProcess.getInstance().post(this, Constants.bankCardUnbind, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> baseBean) {
                dismissLoadingView();
                showToast(baseBean.getMessage());
                // The list is reloaded from page 1 after any successful reply, whatever its result
                // flag, and the server's message is shown as the toast.
                urlData(true);

            }
        });
    }

    /**
     * Advances the page counter even for a short page. Example: if the page size were 10, a
     * refresh returning 4 cards sets the list to those 4, moves the cursor from 1 to 2 and, since
     * 4 < 10, calls loadMoreEnd(true). A later append of 10 cards would instead call
     * loadMoreComplete.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            bankCardListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                bankCardListAdapter.addData(data);
            }
        }
        if (size < Constants.pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            bankCardListAdapter.loadMoreEnd(isRefresh);
        } else {
            bankCardListAdapter.loadMoreComplete();
        }
    }


    @OnClick(R.id.iv_add_car)
    public void onViewClicked(View view) {
        Intent intent=new Intent(this,BankCardAddActivity.class);
        startActivityForResult(intent,1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 1001. BankCardAddActivity sets
        // RESULT_OK only after a successful bind, so a cancelled add leaves the list as it is.
        switch (resultCode){
            case Activity.RESULT_OK:
                urlData(true);
                break;
        }
    }
}
