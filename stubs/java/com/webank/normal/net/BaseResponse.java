// Stand-in for the face verification SDK's server answer wrapper: code ("0" = success), message and
// the typed result, read by Gson/Retrofit into the public fields.
package com.webank.normal.net;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public String code;
    public String msg;
    public T result;
}
