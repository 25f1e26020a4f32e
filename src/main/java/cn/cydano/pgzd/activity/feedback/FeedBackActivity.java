/*
 * Shows the driver's consultation and complaint records in a pull-to-refresh list, loads pages
 * from the feedback list endpoint, and falls back to a tappable empty view. Each row's id_tv_judge
 * view opens a yes/no satisfaction dialog. The answer is posted to the evaluation endpoint, and
 * the list then reloads from page one. A RefreshFeedBackEvent reloads it the same way, and the add
 * button opens FeedBackAddkActivity. urlData sends mNextRequestPage, and setData advances it for
 * each reply it handles.
 */
package cn.cydano.pgzd.activity.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseListBean;
import cn.cydano.pgzd.model.FeedBackBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @class 诉情投诉列表
 **/
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    FeedBackAdapter mFeedBackAdapter;

    /**
     * Page-end threshold for setData; urlData asks the server for twice this many rows.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number sent by urlData; reset to 1 on refresh and advanced by setData.
     */
    private int mNextRequestPage = 1;
    private View notDataView;

    /**
     * Returns true. onMessageEvent below is an EventBus subscriber and receives events only while
     * the activity is registered.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        setMyTitle("咨询投诉");

        // Inflated against the list's parent so its layout params resolve, but not attached. The
        // adapter shows it when a refresh returns no rows, and tapping it reloads.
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
                // Refresh turns off load-more on the adapter before reloading page one.
                mNextRequestPage = 1;
                mFeedBackAdapter.setEnableLoadMore(false);
                urlData(true);
            }
        });
        mFeedBackAdapter = new FeedBackAdapter(mContext);
        mFeedBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.id_tv_judge) {
                    // Only the id_tv_judge view reacts, and it rates the row at the tapped
                    // position.
                    showevaluationDialg(mFeedBackAdapter.getData().get(position));
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mFeedBackAdapter);
        urlData(true);
    }

    /**
     * 是否满意当前服务
     *
     * @param feedBack
     */
    private void showevaluationDialg(FeedBackBean feedBack) {
        AlertDialog dialog = new AlertDialog.Builder(FeedBackActivity.this).create();
        // The dialog is shown before its window content is replaced, since AlertDialog installs
        // its own layout when first shown and would overwrite content set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_evaluation_satisfaction);
        window.setGravity(Gravity.CENTER);
        TextView tvNo = (TextView) window.findViewById(R.id.id_tv_no);
        TextView tvYes = (TextView) window.findViewById(R.id.id_tv_yes);
        ImageView ivClose = (ImageView) window.findViewById(R.id.id_iv_close);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 records not satisfied and 1 below records satisfied. Both close the dialog
                // right after the request is sent, without waiting for its reply.
                evaluateTheServer(feedBack, 0);
                dialog.cancel();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluateTheServer(feedBack, 1);
                dialog.cancel();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 是否满意当前服务
     *
     * @param feedBack
     */
    private void evaluateTheServer(FeedBackBean feedBack, int satisfied) {
        // Posts the rating with the row's reply content and id, then reloads the list from page
        // one whether the request succeeds or fails.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("memberId", "" + AccountHelper.getUserId());
        maps.put("satisfied", "" + satisfied);
        maps.put("replyContent", feedBack.getReplyContent());
        maps.put("feedId", feedBack.getId());
        maps.put("userType", "2");
        HttpRequestProcess.getInstance().post(FeedBackActivity.this, Constants.evaluteUrl,
                GsonUtil.gson().toJson(maps)
                , new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int errorType, String message) {
                        super.onFail(errorType, message);
                        urlData(true);
                    }

                    @Override
                    public void success(BaseBean<String> bean) {
                        urlData(true);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_add_car)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_add_car) {
            startActivity(new Intent(FeedBackActivity.this, FeedBackAddkActivity.class));
        }
    }

    /**
     * Loads one page. With isRefresh it restarts at page one and shows the spinner; otherwise it
     * fetches mNextRequestPage so setData can append it.
     */
    public void urlData(boolean isRefresh) {
        if (isRefresh) {
            mNextRequestPage = 1;
            mSwipeRefreshLayout.setRefreshing(true);
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("driverId", "" + AccountHelper.getUserId());
        maps.put("feedType", "业务咨询");
        maps.put("solve", "0");
        maps.put("pageNumber", "" + mNextRequestPage);
        // pageSize is PAGE_SIZE * 2, so 20 rows are asked for per page.
        maps.put("pageSize", "" + PAGE_SIZE * 2);
        maps.put("userType", "2");
        maps.put("memberId", "" + AccountHelper.getUserId());
        HttpRequestProcess.getInstance().post(FeedBackActivity.this, Constants.findFeedBackListUrl,
                GsonUtil.gson().toJson(maps)
                , new CustomCallback<BaseBean<BaseListBean<FeedBackBean>>>() {
                    @Override
                    public void onFail(int errorType, String message) {
                        super.onFail(errorType, message);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void success(BaseBean<BaseListBean<FeedBackBean>> bean) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A false result only stops the spinner. An empty refresh clears the rows
                        // and shows notDataView without going through setData, so the page counter
                        // stays where it is.
                        if (bean.isResult()) {
                            if (isRefresh && bean.getData().getList().size() == 0) {
                                mFeedBackAdapter.setNewData(null);
                                mFeedBackAdapter.setEmptyView(notDataView);
                            } else {
                                setData(isRefresh, bean.getData().getList());
                            }
                        }
                    }
                });
    }

    /**
     * Advances the page counter, then replaces the rows on refresh or appends them otherwise, and
     * ends load-more when fewer than PAGE_SIZE rows came back. For example, 20 rows call
     * loadMoreComplete and 7 rows end it. A null list counts as zero.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mFeedBackAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mFeedBackAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mFeedBackAdapter.loadMoreEnd(isRefresh);
        } else {
            mFeedBackAdapter.loadMoreComplete();
        }
    }

    //处理回复后本界面刷新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshFeedBackEvent event) {
        // Runs on the main thread and reloads page one whenever a RefreshFeedBackEvent is posted.
        urlData(true);
    }
}
