/*
 * Builds one page per country for a ViewPager. instantiateItem inflates the page layout, stores
 * the country and each child view in fields, then calls populateViews to fill them with the
 * country's details and flag before adding the page. The fields are shared across pages and are
 * overwritten each time a page is built, so they are only meaningful within that call sequence.
 * getCount, isViewFromObject and destroyItem track each page by its inflated view.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.wordflags.R;

import app.model.Country;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CountryPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<Country> countries;
    /**
     * Country of the page most recently built by instantiateItem, read by populateViews right
     * after it is set.
     */
    public Country country;

    public TextView countryNameView;
    public TextView capitalView;
    public TextView currencyView;
    public TextView languageView;
    public TextView continentView;
    public TextView areaView;
    public TextView populationView;
    public TextView densityView;
    public TextView callingCodeView;
    public TextView domainView;
    public ImageView flagView;
    /**
     * A fresh animation is loaded for every page, so each flag view gets its own instance instead
     * of sharing one.
     */
    public Animation flyAnimation = null;

    public  CountryPagerAdapter(Context context, ArrayList<Country> countries) {
        super();
        this.context = context;
        this.countries = countries;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        // item is the View that instantiateItem returned, so it can be removed from the container directly.
        container.removeView((View)item);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        if (this.countries != null)
            return this.countries.size();
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must lie within countries, or get throws before any view is inflated.
        country = this.countries.get(position);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_country_info_layout, container, false);
        flyAnimation = AnimationUtils.loadAnimation(context, R.anim.intent_push_down_in_aminaton);
        flagView =  view.findViewById(R.id.imgCountryFlag);
        flagView.setAnimation(flyAnimation);

        countryNameView = view.findViewById(R.id.txtCountryName);
        capitalView = view.findViewById(R.id.txtCapital);
        currencyView = view.findViewById(R.id.txtCurrency);
        languageView = view.findViewById(R.id.txtLanguage);
        continentView = view.findViewById(R.id.txtContinent);
        areaView = view.findViewById(R.id.txtArea);
        populationView = view.findViewById(R.id.txtPopulation);
        densityView = view.findViewById(R.id.txtDensity);
        callingCodeView = view.findViewById(R.id.txtCallingCode);
        domainView = view.findViewById(R.id.txtDomain);
        populateViews();
        // The same view is added and returned, which is what isViewFromObject compares by identity.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        return view == item;
    }


    /**
     * Must run only after instantiateItem has set country and all view fields for the page being built.
     */
    public final void populateViews() {
        // image shown while the flag loads or when it is missing
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.noimageicon);
        String assetFilename = "file:///android_asset/flags/" + country.getFlagCode() + ".png";

        RequestManager imageLoader = Glide.with(context);
        imageLoader.setDefaultRequestOptions(options);
        imageLoader.load(assetFilename).into(flagView);
        countryNameView.setText(country.getCountryName());
        capitalView.setText(country.getCapital());
        currencyView.setText(country.getCurrency());
        languageView.setText(country.getLanguage());
        continentView.setText(country.getContinent());
        // The area is wrapped in HTML so the 2 renders as a superscript; an area of 100 shows as
        // 100 km².
        String area = country.getArea() + " km<sup>2</sup>";
        areaView.setText(Html.fromHtml(area));
        populationView.setText(country.getPopulation());
        densityView.setText(country.getDensity());
        callingCodeView.setText(country.getCallingCode());
        domainView.setText(country.getDomain());
    }
}
