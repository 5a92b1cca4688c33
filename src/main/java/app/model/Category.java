/*
 * Serializable category record of an id and a name. Being Serializable is what lets a fragment
 * pass it inside an intent Bundle.
 */
package app.model;

import java.io.Serializable;

public class Category implements Serializable
{
    public int id;
    public String name;

    public Category() {
    }

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
