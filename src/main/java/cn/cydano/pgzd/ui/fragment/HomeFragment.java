/*
 * Lists the driver's executing missions from the server page by page, with pull-to-refresh,
 * load-more, a header of shortcuts and a driving-hint line, and a top bar that fades in as the
 * list scrolls. urlData loads a page and setData merges it into the adapter and advances the page
 * counter. A non-empty reply supplies the first mission's licence number and restarts a 60-second
 * poll that writes the latest warning into the hint. isShow is true only between onResume and
 * onStop and gates every list request, and onStop stops the poll. Event bus actions for quoting,
 * sign-in, loading and unloading reload the first page.
 */
package cn.cydano.pgzd.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.HelpActivity;
import cn.cydano.pgzd.activity.MissionDetailActivity;
import cn.cydano.pgzd.activity.TaskActivity;
import cn.cydano.pgzd.adapter.HomeAdapter;
import cn.cydano.pgzd.api.HomeApi;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.event.SpeechPlayFinishEvent;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BaseListBean;
import cn.cydano.pgzd.model.OrderBean;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import module.learn.common.base.ImmersionFragment;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends ImmersionFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_pro)
    View viewPro;
    @BindView(R.id.lly_top)
    LinearLayout llyTop;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private View notDataView;
    /**
     * Page number for the next request: reset to 1 on refresh and raised by setData after each
     * successful reply.
     */
    private int mNextRequestPage = 1;
    private HomeAdapter homeAdapter;
    private HomeApi mHomeApi;
    TextView id_tv_drive_hint;
    /**
     * Single-thread executor for the warning poll; it stays null until the first successful
     * non-empty list load.
     */
    private ScheduledThreadPoolExecutor mThreadPoolExecutor;
    /**
     * Licence number sent to the warning poll, taken from the first mission of the latest
     * non-empty page.
     */
    String carNo;
    /**
     * Running sum of vertical scroll deltas, used as the list's scroll offset for the top bar
     * fade.
     */
    private int ScrollUnm;
    /**
     * Scroll distance in pixels over which the top bar goes from transparent to opaque.
     */
    private final int height=640;
    private boolean isShow=false;   //判断当前fragment是否加载显示
    public HomeFragment() {
        ScrollUnm = 0;
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    @Override
    protected void initView() {
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rvList.getParent(), false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                urlData(true);
            }
        });

        // 设置RecyclerView的布局管理器
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        homeAdapter = new HomeAdapter();
        // A click on a child view of an item opens the cancel-order sheet for that row.
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickDialogCancelOrder(position);
            }
        });
        homeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                urlData(false);
            }
        }, rvList);//加在这个布局上边的。

        //单项点击事件
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the mission detail screen and passes the mission id as a string extra.
                Intent intent = new Intent(getActivity(), MissionDetailActivity.class);
                intent.putExtra("missionLid", homeAdapter.getItem(position).getId() + "");
                startActivity(intent);
            }
        });
        // The header is added before the adapter is attached, and its hint view is what the
        // warning poll writes to.
        homeAdapter.addHeaderView(getHeaderView());
        rvList.setAdapter(homeAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ScrollUnm = ScrollUnm + dy;
                // Alpha follows ScrollUnm/640*255, truncated: 320 px gives 127.5, so 127. At 0 or
                // less the bar is clear, and past 640 it is fully opaque.
                if (ScrollUnm <= 0) {//当滑动到距离等于0，改变透明度
                    //滑到顶部,透明度0完全自定义设置透明度--------如果要必须是中间才出现中间透明效果可以不设置当滑到顶部的时候
                    llyTop.setBackgroundColor(Color.argb(0, 64, 118, 255));
                } else if (ScrollUnm > 0 && ScrollUnm <= height) {//根据滑动的距离改变透明度--------中间部分完全自定义设置透明度
                    //--------这块方法可以自己重新设置 自己想要在某个范围内有透明度改变
                    double i = ScrollUnm;
                    double j = height;
                    double v = i / j * 255;
                    int s = (int) v;
                    llyTop.setBackgroundColor(Color.argb(s, 64, 118, 255));
                } else {// 滑动到banner下方设置成完全不透明---- 滑动到最后距离
                    //不透明
                    llyTop.setBackgroundColor(Color.argb(255, 64, 118, 255));
                }
            }
        });
        urlData(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The API is built here, before onResume allows any list request, so the poll that a list
        // load starts already has it.
        mHomeApi = RetrofitManager.getInstance().getRetrofitMain().create(HomeApi.class);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
        // The spacer view is set to the status bar height so the top bar content sits below the
        // status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        LinearLayout.LayoutParams promoteTipPramas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);

        viewPro.setLayoutParams(promoteTipPramas);
    }

    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.head_home, (ViewGroup) rvList.getParent(), false);
        ImageView homeGrab = headerView.findViewById(R.id.homeGrab);
        ImageView ivHelp = headerView.findViewById(R.id.iv_help);
        id_tv_drive_hint = headerView.findViewById(R.id.id_tv_drive_hint);
        LinearLayout lly_to_all_mission = headerView.findViewById(R.id.lly_to_all_mission);
        homeGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TaskActivity.class);
                startActivity(intent);
            }
        });
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                startActivity(intent);
            }
        });
        lly_to_all_mission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with action changePosition and value 1 instead of starting an
                // activity.
                EventBusUtils.sendEvent(new Event<>("changePosition", 1));
            }
        });
        return headerView;
    }

    //改变和刷新数据
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Only these four actions reload the first page; any other event is ignored.
        if ("quoteSuccess".equals(event.getAction()) || "signInSuccess".equals(event.getAction()) || "loadGoodSuccess".equals(event.getAction()) || "unloadGoodSuccess".equals(event.getAction())) {
            urlData(true);
        }
    }

    private void timerShutDown() {
        if (mThreadPoolExecutor != null) {
            // shutdownNow stops future runs, but a request that is already enqueued can still
            // finish and set the hint.
            mThreadPoolExecutor.shutdownNow();
        }
    }

    /**
     * 定时获取服务信息
     */
    private void timeToGetServiceMsg() {
        // Stops any earlier poll first, so each successful list load leaves only one poll running.
        if (mThreadPoolExecutor != null) {
            mThreadPoolExecutor.shutdownNow();
        }
        //没有车牌获取本地车牌
        if (TextUtils.isEmpty(carNo)) {
            // Falls back to the stored driver's vinNo when the list gave no licence number.
            carNo = AccountHelper.getDriverVerifyModel().getVinNo();
        }
        mThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        // Runs at once, then 60 seconds after each run ends. A run only enqueues the request, so
        // the gap is measured from enqueueing, not from the reply.
        mThreadPoolExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                mHomeApi.lastWarn(carNo).enqueue(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        id_tv_drive_hint.setText(data);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }
        }, 0, 60, TimeUnit.SECONDS);

    }


    //取消订单弹窗
    private void clickDialogCancelOrder(int position) {
        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown first so that the custom layout set next replaces the content the
        // AlertDialog installs when it is first shown.
        builder.show();
        final Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_cancle_orders);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // AlertDialog sets this flag when it has no text field of its own; clearing it lets the
        // remark EditText open the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lay);

        TextView tv_bottom_cancle = window.findViewById(R.id.tv_bottom_cancle);
        EditText goodLoadtips = window.findViewById(R.id.goodLoadtips);
        TextView tv_bottom_quote = window.findViewById(R.id.tv_bottom_quote);
        tv_bottom_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the sheet opened, and the remark is read
                // at tap time and may be empty.
                builder.cancel();
                cancelOrder(position, goodLoadtips.getText().toString());
            }
        });
        tv_bottom_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }

    //取消订单的接口
    private void cancelOrder(int position, String Remark) {
        Map<String, String> param = new HashMap<>();
        // The member id, mission id, remark and origin 0 are sent together as one JSON body.
        param.put("memberId", AccountHelper.getUserId() + "");
        param.put("id", homeAdapter.getItem(position).getId() + "");
        param.put("cancelRemark", Remark);
        param.put("origin", "0");

        HttpRequestProcess.getInstance().post(this, Constants.cancelUrl, GsonUtil.gson().toJson(param), new CustomCallback<BaseBean<BaseListBean<OrderBean>>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
            }

            @Override
            public void success(BaseBean<BaseListBean<OrderBean>> rspBean) {
                ToastShow.showShort(getActivity(), rspBean.getMessage());
                // The server message is shown either way, and the list reloads from page 1 only
                // when the cancel succeeded.
                if (rspBean.isResult()) {
                    urlData(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow=true;
        // The first load in initView comes before onResume and is skipped, so the list loads here.
        urlData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        isShow=false;
        // The list loaded again in onResume starts the warning poll again.
        timerShutDown();
    }

    /**
     * Does nothing while the fragment is stopped, so event-triggered loads at that time are
     * dropped, not queued.
     */
    public void urlData(final boolean isRefresh) {
        if(!isShow){
            return;
        }
        // A refresh restarts from page 1; a load-more keeps the next page number.
        if (isRefresh) {
            mNextRequestPage = 1;
        }
        swipeRefreshLayout.setRefreshing(true);
        Map<String, String> param = new HashMap<>();
        param.put("memberId", AccountHelper.getUserId() + "");
        // Asks for this member's missions with userType 2 and isAppEexecuting 1, and
        // Constants.pageSize rows per page.
        param.put("userType", "2");
        param.put("isAppEexecuting", "1");
        param.put("pageSize", String.valueOf(Constants.pageSize));
        param.put("pageNumber", mNextRequestPage + "");
        HttpRequestProcess.getInstance().post(this, Constants.missionListUrl, GsonUtil.gson().toJson(param), new CustomCallback<BaseBean<BaseListBean<OrderBean>>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // 请求失败时，先关闭刷新
                swipeRefreshLayout.setRefreshing(false);
                // A failed list request also stops the warning poll. A failed later page lets
                // load-more ask again.
                timerShutDown();
                if (!isRefresh) {
                    homeAdapter.loadMoreFail();
                }
            }

            @Override
            public void success(BaseBean<BaseListBean<OrderBean>> rspBean) {
                swipeRefreshLayout.setRefreshing(false);
                // When result is false, only the spinner changes: the list, the page number and
                // the load-more state stay as they were.
                if (rspBean.isResult()) {
                    setData(isRefresh, rspBean.getData().getList());
                    if (rspBean.getData().getList() != null && rspBean.getData().getList().size() > 0) {
                        // The number comes from the first mission of whichever page just loaded, a
                        // later page included, and the poll restarts with it.
                        carNo = rspBean.getData().getList().get(0).getVehicleLicenceNo();
                        timeToGetServiceMsg();
                    }
                }
            }
        });
    }

    private void setData(final boolean isRefresh, final List data) {
        // The page counter moves on even for an empty page.
        mNextRequestPage++;
        // Null data counts as zero items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the whole list, while a load-more appends only non-empty pages.
            homeAdapter.setNewData(data);

        } else {
            if (size > 0) {
                homeAdapter.addData(data);
            }
        }
        // A page shorter than Constants.pageSize, an empty one included, ends load-more; a full
        // page lets it ask for the next page.
        if (size < Constants.pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            homeAdapter.loadMoreEnd(isRefresh);
        } else {
            homeAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(SpeechPlayFinishEvent event) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

}
