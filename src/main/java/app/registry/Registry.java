/*
 * Process-wide static store: four lists of records, triggers, handlers and events plus one
 * Settings object, each created empty and changed directly by any caller.
 */
package app.registry;

import app.model.Event;
import app.model.Handler;
import app.model.Record;
import app.model.Settings;
import app.model.Trigger;

import java.util.ArrayList;
import java.util.List;

public class Registry {

    public static List<Record> records = new ArrayList<>();
    public static List<Trigger> triggers = new ArrayList<>();
    public static List<Handler> handlers = new ArrayList<>();
    public static List<Event> events = new ArrayList<>();
    public static Settings settings = new Settings();

}
