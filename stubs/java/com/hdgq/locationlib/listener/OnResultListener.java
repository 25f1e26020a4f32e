// Stand-in for the freight location SDK's result callback (auth, start, stop): onSuccess gets the
// notes the call was about, onFailure a code and a message.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String code, String message);
}
