/*
 * Holds the DTH lists in static fields shared by the whole process; readers must handle null.
 */
package app.subscription.cache;

import java.util.List;

import app.subscription.model.Channel;
import app.subscription.model.Plan;

/**
 * The DTH channels and packages last loaded; null until the first load.
 */
public class SubscriptionCache {
    public static List<Channel> channels;
    public static List<Plan> plans;
}
