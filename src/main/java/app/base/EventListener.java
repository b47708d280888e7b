/*
 * Callback interface that receives an event together with a string.
 */
package app.base;

public interface EventListener {
    void onEvent(String event, String string);
}
