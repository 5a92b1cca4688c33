/*
 * Shows countries in a filterable list, each row giving name, capital, continent and a flag image.
 * allItems is a copy taken in the constructor, and filterByText refills items from it by country
 * name. getView binds the row at a position from items and loads the flag from the app's assets
 * through Glide.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.wordflags.R;

import app.model.Country;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Locale;

public class CountryListAdapter extends ArrayAdapter<Country> {

    public Activity activity;
    public int itemLayoutId;
    public ArrayList<Country> items;
    /**
     * Unfiltered copy made when the adapter is built; every filter pass rebuilds items from it, so
     * removed countries can come back.
     */
    public ArrayList<Country> allItems;
    public Typeface typeface;

    public CountryListAdapter(Activity activity, int itemLayoutId, ArrayList<Country> items) {
        super(activity, itemLayoutId, items);
        this.activity = activity;
        this.itemLayoutId = itemLayoutId;
        this.items = items;
        allItems = new ArrayList<Country>();
        allItems.addAll(this.items);
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/Houndtim.ttf");
    }

    /**
     * Keeps countries whose name contains the lowercased text, so "united" matches "United
     * Kingdom" but not "France"; empty text shows them all again.
     */
    public void filterByText( String charText ) {
        charText = charText.toLowerCase(Locale.getDefault());
        this.items.clear();
       if (charText.length() == 0) {
           this.items.addAll(this.allItems);
       }
       else {
            for (Country country : this.allItems) {
                if (country.getCountryName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.items.add(country);
                }
            }
       }
       notifyDataSetChanged();
    }

    @Override
    public Country getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = activity.getLayoutInflater().inflate(itemLayoutId, parent, false);
        }

       // Only the country and continent get the custom font; the capital keeps the layout's own
       // font.
       TextView txtCountry  = v.findViewById(R.id.txtCountry);
        txtCountry.setTypeface(typeface);
        TextView txtCapital  = v.findViewById(R.id.txtCapital);
        TextView txtContinent = v.findViewById(R.id.txtContinent);
        txtContinent.setTypeface(typeface);
        ImageView imgFlag = v.findViewById(R.id.imgTitle);

        if (position >= 0 && this.items.size() > 0) {
            Country country = this.items.get(position);
            txtCountry.setText(country.getCountryName());
            txtCapital.setText(country.getCapital());
            txtContinent.setText(country.getContinent());

            // Any exception while setting up the image load is caught here, so the row's text
            // stays bound even when the flag cannot be requested.
            try {
                // image shown while the flag loads or when it is missing
                RequestOptions options = new RequestOptions();
                options.error(R.drawable.noimageicon);
                // Flag files are named after the flag code, so a code of "fr" loads flags/fr.png
                // from the app's assets folder.
                String assetFilename = "file:///android_asset/flags/" + country.getFlagCode() + ".png";

                RequestManager imageLoader = Glide.with(activity);
                imageLoader.setDefaultRequestOptions(options);
                imageLoader.load(assetFilename).into(imgFlag);
            }
            catch(Exception e) {

            }
        }
        return v;
    }
}
