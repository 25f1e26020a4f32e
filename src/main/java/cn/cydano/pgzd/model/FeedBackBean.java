package cn.cydano.pgzd.model;

import lombok.Data;

/**
 * 功能   服务评价
 * 1。 订单评价         orderNo
 * 2。 个人意见反馈     phone
 */
@Data
public class FeedBackBean {

    /**
     * Declared explicitly so a no-argument constructor stays available even if other constructors
     * are added.
     */
    public FeedBackBean() {
    }

    /**
     * Unlike memberId, the id is a String, so an unset value is null rather than 0.
     */
    private String id;

    private String remark;

    private String delFlag;

    private String createById;

    private String createTime;

    private String updateById;

    private String updateTime;

    //用户类型
    private String userType;
    //电话
    private String phone;
    //回复内容
    private String replyContent;
    //姓名
    private String feedName;

    //反馈内容
    private String content;
    //反馈类型
    private String feedType;
    //订单号
    private String orderNo;
    //该字段存用户上传的文件代号
    private String uploadFile;
    //该字段存用户上传的文件名
    private String uploadFileName;

    //满意程度(纠纷处理中用户满意程度)
    private String satisfied;
    //    是否已处理
    private String solve;

    //子表字段
    private int memberId;
}
