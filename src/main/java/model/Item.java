/*
 * Plain mutable record of a title, untyped item list, delimiter and selection flag.
 */
package model;

import java.util.List;

public class Item {

    public String title;
    public List items;
    public char delimiter;
    public boolean selected;

    public Item() {
        delimiter = '\0';
        selected = false;
    }
}
