/*
 * Holds a channel's name and category, both set once by the constructor and never read here.
 */
package app.subscription.model;

/**
 * A DTH channel and its category.
 */
public class Channel {

    private String channelName;
    private String category;

    public Channel(String channelName, String category) {
        this.channelName = channelName;
        this.category = category;
    }
}
