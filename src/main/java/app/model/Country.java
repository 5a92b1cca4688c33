/*
 * A data holder for one country that can be serialized whole into a Bundle. Only the id and the
 * favorite flag are not strings; area, population and density are strings too. The getters are the
 * way screens read a country, and several read a field under another name: the calling code is
 * phone, the domain is internet, and both the flag code and the map name are image.
 */
package app.model;

import java.io.Serializable;

/**
 * Serializable so a country can travel in a Bundle to the country page and the map tabs. The maps
 * are stored under the flag code, so getMapName returns the image.
 */
public class Country implements Serializable
{
    public int id;
    public String name;
    public String continent;
    public String capital;
    public String currency;
    public String language;
    public String internet;
    public String image;
    public String phone;
    public String area;
    public String population;
    public String density;
    public String fav;
    public boolean isFavorite;

    /**
     * Sets only the four list-row fields. Every other string stays null and isFavorite stays
     * false, so getCurrency, getArea and the like return null for a country built this way.
     */
    public Country(int id, String name, String continent, String capital) {
        this.id = id;
        this.name = name;
        this.continent = continent;
        this.capital = capital;
    }

    public Country(int id, String name, String continent, String capital, String currency,
                   String language, String internet, String image, String phone, String area,
                   String population, String density, String fav, boolean isFavorite) {
        // Chains to the short constructor so the four shared fields are assigned in one place.
        this(id, name, continent, capital);
        this.currency = currency;
        this.language = language;
        this.internet = internet;
        this.image = image;
        this.phone = phone;
        this.area = area;
        this.population = population;
        this.density = density;
        // Both the string fav and the boolean isFavorite are stored. setFavorite later changes
        // only isFavorite, so the two can disagree after a toggle.
        this.fav = fav;
        this.isFavorite = isFavorite;
    }

    public int getId() {
        return id;
    }

    public String getCountryName() {
        return name;
    }

    public String getContinent() {
        return continent;
    }

    public String getCapital() {
        return capital;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    public String getArea() {
        return area;
    }

    public String getPopulation() {
        return population;
    }

    public String getDensity() {
        return density;
    }

    /**
     * The getter names differ from the fields they read: phone here, internet in getDomain and
     * image in getFlagCode.
     */
    public String getCallingCode() {
        return phone;
    }

    public String getDomain() {
        return internet;
    }

    public String getFlagCode() {
        return image;
    }

    /**
     * Shares its field with getFlagCode, so one call to setImage changes what both return.
     */
    public String getMapName() {
        return image;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Changes only the boolean and leaves the fav string as the constructor set it.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
