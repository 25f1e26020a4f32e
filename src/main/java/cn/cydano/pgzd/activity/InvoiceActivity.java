/*
 * Shows the driver's invoices in a list and lets the user pick one and confirm it. getData
 * requests a page of invoices through MDPLocationCollectionManager and copies each Invoice into an
 * unchecked InvoiceRoot. It hands that list to setData, which replaces the adapter's rows and sets
 * the load-more state. Tapping a row child marks it selected in the adapter. The submit button
 * confirms the selected invoice's code, then reloads the list on success or shows the error
 * message on failure.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.adapter.InvoiceAdapter;
import cn.cydano.pgzd.model.InvoiceRoot;
import cn.cydano.pgzd.utils.Constants;

import com.alct.mdp.MDPLocationCollectionManager;
import com.alct.mdp.callback.OnDownloadResultListener;
import com.alct.mdp.callback.OnResultListener;
import com.alct.mdp.model.Invoice;
import com.alct.mdp.response.GetInvoicesResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.utils.ToastUtils;

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private InvoiceAdapter invoiceAdapter;
    private int mNextRequestPage = 1;

    @Override
    protected void initView() {
        setMyTitle("发票列表");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        invoiceAdapter = new InvoiceAdapter();
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This only records the tapped position in the adapter; the choice takes effect
                // when the submit button reads it back through getSelect.
                invoiceAdapter.setSelect(position);
            }
        });
        invoiceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, rvList);
        invoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvList.setAdapter(invoiceAdapter);

        // Loads the first page as soon as the views are set up, so the list fills without a
        // pull-to-refresh.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @OnClick(R.id.btn_submit)
    public void onClickView(View view) {
        // Null when no row has been selected, which leads to the toast branch below.
        InvoiceRoot invoiceRoot = invoiceAdapter.getSelect();
        if (invoiceRoot != null) {
            MDPLocationCollectionManager.confirmInvoice(InvoiceActivity.this,
                    "YOUR_ENTERPRISE_CODE", invoiceRoot.getDriverInvoiceCode(), new OnResultListener() {
                        @Override
                        public void onSuccess() {
                            // Fetches page 1 again after a successful confirmation. If that fetch
                            // returns no invoices, the old rows stay on screen, because getData
                            // skips setData in that case.
                            getData();
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            ToastUtils.showToast(InvoiceActivity.this, errorMessage);
                        }
                    });
        } else {
            ToastUtils.showToast(this, "请选择发票");
        }
    }

    /**
     * When isRefresh is true the adapter's rows are replaced; when false the rows are appended. A
     * null data counts as size 0.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            invoiceAdapter.setNewData(data);
        } else {
            if (size > 0) {
                invoiceAdapter.addData(data);
            }
        }
        // A short page ends paging. With a page size of 10, a refresh that returns 7 items calls
        // loadMoreEnd(true), while exactly 10 items calls loadMoreComplete so another page may be
        // requested.
        if (size < Constants.pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            invoiceAdapter.loadMoreEnd(isRefresh);
        } else {
            invoiceAdapter.loadMoreComplete();
        }
    }

    private void getData() {
        // Requests Constants.pageSize invoices from page 1. The result arrives through the
        // listener as an Object and is cast to GetInvoicesResponse.
        MDPLocationCollectionManager.getInvoices(this, Constants.pageSize, 1, new OnDownloadResultListener() {
            @Override
            public void onSuccess(Object obj) {
                GetInvoicesResponse getInvoicesResponse = (GetInvoicesResponse) obj;
                List<Invoice> invoiceList = getInvoicesResponse.getDriverInvoices();
                // A null or empty result skips setData, which leaves the adapter's current rows
                // and load-more state as they were.
                if (invoiceList != null && invoiceList.size() > 0) {
                    List<InvoiceRoot> list = new ArrayList<>();
                    for (Invoice invoice : invoiceList) {
                        InvoiceRoot invoiceRoot = new InvoiceRoot();
                        // Every copied invoice starts unchecked, so no row is preselected after a
                        // reload.
                        invoiceRoot.setCheck(false);
                        invoiceRoot.setDriverInvoiceCode(invoice.getDriverInvoiceCode());
                        invoiceRoot.setInvoiceReceiverName(invoice.getInvoiceReceiverName());
                        invoiceRoot.setTaxAmount(invoice.getTaxAmount());
                        invoiceRoot.setTaxRate(invoice.getTaxRate());
                        invoiceRoot.setTotalAmount(invoice.getTotalAmount());
                        invoiceRoot.setTotalAmountIncludeTax(invoice.getTotalAmountIncludeTax());
                        list.add(invoiceRoot);
                    }
                    setData(true, list);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }
}
