package cn.cydano.pgzd.model;

import java.io.Serializable;

import com.webank.normal.net.BaseResponse;

/**
 * Answer of the face-id request: code "0" and a result holding the faceId.
 */
public class GetFaceId {

    public static class GetFaceIdResponse extends BaseResponse<Result> {
    }

    public static class Result implements Serializable {
        public String faceId;
    }
}
