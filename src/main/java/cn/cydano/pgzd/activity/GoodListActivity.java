/*
 * Lets the user pick one material from the PH system and hands it back to the caller as the
 * activity result. initView sets up the adapter and loads with an empty filter. The search button
 * reloads with the typed text. Every load goes through getGoodList, which posts the filter as JSON
 * and then replaces or empties the adapter's data. Tapping a row ends the screen with RESULT_OK.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.GoodNameAdapter;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.BaseKcbListBean;
import cn.cydano.pgzd.model.SRUnitBean;
import cn.cydano.pgzd.utils.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;

/**
 * 选择物资: lists the PH system's materials, narrowed by name or code, and returns the tapped one
 * under "unit" (an SRUnitBean: name, code and whether standard tare may be deducted).
 */
public class GoodListActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shared by the row-click listener and getGoodList, so a tap returns a row from the most
     * recent successful load.
     */
    GoodNameAdapter goodNameAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView() {
        setMyTitle("选择物资");

        goodNameAdapter = new GoodNameAdapter();
        goodNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // getItem(position) reads the adapter's current data, so the bean returned is the
                // one shown at the tapped row.
                intent.putExtra("unit", goodNameAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(goodNameAdapter);

        // First load: every material.
        getGoodList("");
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // An empty box lists every material again.
        getGoodList(et_search.getText().toString().trim());
    }

    /**
     * The filter matches the material's name or code; an empty filter matches all.
     */
    private void getGoodList(String filter) {
        HashMap<String, String> map = new HashMap<>();
        // Sent as {"filter": ...}; the first load sends {"filter": ""}.
        map.put("filter", filter);

        // Both callbacks dismiss this loading view, so each path ends with it hidden.
        showLoadingView();
        SuperHttp.post("api/services/app/queuingSystems/AppSearchMaterial")
                .baseUrl(Constants.phSystemUrl).setJson(GsonUtil.gson().toJson(map)).request(new SimpleCallBack<BaseKcbBean<BaseKcbListBean<SRUnitBean>>>() {
            @Override
            public void onSuccess(BaseKcbBean<BaseKcbListBean<SRUnitBean>> bean) {
                dismissLoadingView();
                // A delivered reply can still report failure. Its error message is shown, or 查询失败
                // when no error object came back, and the list is left as it was.
                if (!bean.isSuccess()) {
                    showToast(bean.getError() == null ? "查询失败" : bean.getError().getMessage());
                    return;
                }
                // A missing result, a missing item list or zero items all fall to the else branch.
                if (bean.getResult() != null && bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                    goodNameAdapter.setNewData(bean.getResult().getItems());
                } else {
                    // Clearing the data list in place and notifying empties the screen, so rows
                    // from an earlier search do not stay beside the 没有找到物资 toast.
                    goodNameAdapter.getData().clear();
                    goodNameAdapter.notifyDataSetChanged();
                    showToast("没有找到物资");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                dismissLoadingView();
                // Transport failures show the message straight from the HTTP library.
                showToast(errMsg);
            }
        });
    }
}
