package module.learn.common.bean;

/**
 * A message on the event bus: an action name and optional data.
 */
public class Event<T> {

    private String action;
    private T data;

    public Event(String action) {
        this.action = action;
    }

    public Event(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
