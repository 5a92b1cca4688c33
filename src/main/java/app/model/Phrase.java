package app.model;

import java.util.ArrayList;

public class Phrase {

    public String name;
    public ArrayList<String> words;
    public String description;
    public boolean visited;

    public Phrase() {
    }

    /**
     * visited starts false here; the word list is stored as passed, not copied, so the caller and
     * this object share it.
     */
    public Phrase(String name, ArrayList<String> words, String description) {
        this.name = name;
        this.words = words;
        this.description = description;
        this.visited = false;
    }

    public String getDescription() {
        return description;
    }

    public boolean isVisited() {
        return visited;
    }

    public ArrayList<String> getWords(){
        return words;
    }

    public String getName() {
        return name;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
