package app.listener;

import app.model.HistoryItem;

/**
 * Told when the history list has added an item, such as after a complaint was filed.
 */
public interface ServiceCallback {
    /**
     * Receives the item that was added.
     */
    void onItemAdded(HistoryItem item);
}
