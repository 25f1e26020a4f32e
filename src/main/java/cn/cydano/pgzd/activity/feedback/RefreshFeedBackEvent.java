/*
 * Empty marker event posted on EventBus after a feedback entry is saved successfully.
 */
package cn.cydano.pgzd.activity.feedback;

public class RefreshFeedBackEvent {
}
