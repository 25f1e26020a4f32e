/*
 * Shows a list of items fetched for the id passed in the launching intent, with a header row and a
 * footer that displays their total. initView builds the adapter with its header and footer,
 * attaches it to the bound RecyclerView, and then posts the id to a remote endpoint. On success
 * the returned items replace the adapter's data, and the footer shows the adapter's total to two
 * decimals.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.OutDoorDetailListAdapter;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.BaseKcbListBean;
import cn.cydano.pgzd.model.CodeListDataBean;
import cn.cydano.pgzd.utils.Constants;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.base.BaseActivity;

public class OutDoorDetailActivity extends BaseActivity {
    /**
     * Read from the "id" extra; it is null if the intent lacks that extra, and it is sent as is.
     */
    private String mId;

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    OutDoorDetailListAdapter outDoorDetailListAdapter;

    /**
     * Found in the footer rather than bound, because the footer is inflated separately from the
     * activity layout.
     */
    TextView tvTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_door_detail;
    }

    @Override
    protected void initView() {
        setMyTitle("明细");
        // Inflated with a null parent, so the root's layout_ attributes are ignored until the
        // adapter gives the view a parent.
        View headerView = getLayoutInflater().inflate(R.layout.head_out_door_detail, null);
        View footerView = getLayoutInflater().inflate(R.layout.fooder_out_door_detail, null);
        tvTotal = footerView.findViewById(R.id.tv_total);
        mId = getIntent().getStringExtra("id");
        outDoorDetailListAdapter = new OutDoorDetailListAdapter();
        outDoorDetailListAdapter.addHeaderView(headerView);
        outDoorDetailListAdapter.addFooterView(footerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(outDoorDetailListAdapter);
        // The fetch runs last so that the adapter and tvTotal exist when the callback arrives.
        getCodeListData();
    }

    private void getCodeListData() {
        // Every callback path calls dismissLoadingView, so the loading view never stays up after a
        // response.
        showLoadingView();

        Map<String, String> map = new HashMap<>();
        map.put("id", mId);

        SuperHttp.post("api/KCBWaybillInfo/GetStuffByWaybillProductId")
                .baseUrl(Constants.thSystemUrl)
                .addParams(map)
                .request(new SimpleCallBack<BaseKcbBean<BaseKcbListBean<CodeListDataBean>>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<BaseKcbListBean<CodeListDataBean>> body) {
                        dismissLoadingView();
                        // When the body reports failure, the list and total stay unchanged and no
                        // message is shown.
                        if (body.isSuccess()) {
                            outDoorDetailListAdapter.setNewData(body.getResult().getItems());
                            // "%.2f" uses the default locale, so a total of 12.5 shows "12.50", or
                            // "12,50" where the decimal mark is a comma.
                            tvTotal.setText(String.format("%.2f", outDoorDetailListAdapter.getTotal()));
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        dismissLoadingView();
                        showToast(msg);
                    }
                });

    }
}
