/*
 * Holds a quick-action button's id, icon and title, all fixed by the constructor and read only
 * through the getters.
 */
package app.model;

/**
 * A button of the home screen's quick-action row.
 */
public class QuickAction {

    private int id;
    private int icon;
    private String title;

    public QuickAction(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
