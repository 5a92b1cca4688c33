package app.model;

import java.util.ArrayList;

/**
 * Plain data holder with public fields; the getters add no checks and return the stored
 * references.
 */
public class WordGroup {
    public String summary;
    public boolean selected;
    public ArrayList<String> items;
    public String title;
    public String code;

    public WordGroup(){

    }

    /**
     * Keeps the passed list itself, not a copy, so later changes to it show here; a new group
     * starts unselected.
     */
    public WordGroup(String title, ArrayList<String> items, String code, String summary) {
        this.selected = false;
        this.title = title;
        this.items = items;
        this.code = code;
        this.summary = summary;
    }

    public String getCode() {
        return code;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isSelected(){
        return selected;
    }

    public ArrayList<String> getItems(){
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
