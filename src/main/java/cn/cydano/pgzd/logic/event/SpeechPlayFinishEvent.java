/*
 * Empty type that holds no data, so whatever receives it can act only on its class.
 */
package cn.cydano.pgzd.logic.event;

public class SpeechPlayFinishEvent {
}
