/*
 * Has no fields or methods, so any meaning it carries comes from the class itself.
 */
package cn.cydano.pgzd.logic.event;

public class UpdateUploadLocationEvent {
}
