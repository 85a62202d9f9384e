/*
 * Holds the display text of one category row.
 */
package app.category.ui;

public class NameItem {
    public String name;

    public NameItem(String name) {
        this.name = name;
    }
}
