// Stand-in for the logistics platform SDK's query callback: success carries the response object
// (for getInvoices a response.GetInvoicesResponse), failure a code and message.
package com.alct.mdp.callback;

public interface OnDownloadResultListener {
    void onSuccess(Object result);

    void onFailure(String code, String message);
}
