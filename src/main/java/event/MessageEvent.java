package event;

/**
 * The event BaseActivity receives when it registers with EventBus; subscribers react to its type.
 */
public class MessageEvent {
}
