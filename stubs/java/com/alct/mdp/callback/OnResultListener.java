// Stand-in for the logistics platform SDK's step callback: success, or a failure code and message.
package com.alct.mdp.callback;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String message);
}
