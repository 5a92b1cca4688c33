/*
 * Pages through the flags of one category, starting at a chosen country, and lets the user
 * bookmark the country shown. The arguments give the category id, the category name and the
 * starting country id. loadCountries reads them, opens the database, picks a query by category id
 * and builds the pager. Page changes and bookmark clicks both refresh the favorite icon for
 * currentCountry, and each page change reports the position, the country and bookmarkChanged to
 * the listener. The database opened when the view is created is kept for bookmark writes and
 * closed in onDestroyView.
 */
package app.ui.flags;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.CountryPagerAdapter;
import app.common.AppConstants;
import app.database.FlagRepository;
import app.listener.OnFlagSelectedListener;
import app.model.Country;

import com.dallavan.wordflags.R;

import java.util.ArrayList;

public class FlagPagerFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public ViewPager pager;
    public ImageView bookmarkButton;
    public CountryPagerAdapter pagerAdapter;

    public ArrayList<Country> countries;
    public Country currentCountry;
    public SQLiteDatabase database;

    /**
     * These fields are 0 until readArguments runs, and getInt also gives 0 when a key is missing.
     */
    public int categoryId = 0;
    public String categoryName;
    public int selectedCountryId = 0;
    public int currentIndex = 0;
    /**
     * Set true on the first bookmark click and not reset here, so every later page change reports
     * true.
     */
    public boolean bookmarkChanged = false;

    /**
     * Comes from the constructor, or from the host context in onAttach.
     */
    public OnFlagSelectedListener listener;

    public FlagPagerFragment(OnFlagSelectedListener listener) {
        this.listener = listener;
    }

    /** Used when the system recreates the fragment; the listener is then the host activity. */
    public FlagPagerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the fragment was built with the no-argument constructor, the host must implement
        // OnFlagSelectedListener, or this cast throws ClassCastException.
        if (listener == null) listener = (OnFlagSelectedListener) context;
    }

    /** The database stays open for the bookmark while the view lives. */
    @Override
    public void onDestroyView() {
        // Closes the connection that loadCountries opened, before the view is torn down.
        database.close();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadCountries uses pager and bookmarkButton, so both must already be set by onCreateView.
        loadCountries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flags, container, false);
        pager = view.findViewById(R.id.viewPagerContent);
        bookmarkButton = view.findViewById(R.id.btnBookmark);
        bookmarkButton.setOnClickListener(this);
        // Registers this fragment for onPageSelected, which keeps currentCountry in step with the
        // visible page.
        pager.setOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int pos) {
        // currentCountry must follow the page before the icon is updated and the listener is told.
        currentCountry = countries.get(pos);
        updateBookmarkIcon();
        listener.onFlagSelected(pos, currentCountry, bookmarkChanged);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBookmark) {
            bookmarkChanged = true;
            // toggleBookmark flips the favorite flag in memory and in the database.
            // updateBookmarkIcon then sets the icon from the new state.
            toggleBookmark();
            updateBookmarkIcon();
        }
    }

    public final void loadCountries() {
        readArguments();
        database = getActivity().openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);

        FlagRepository flagRepository = new FlagRepository();
        countries = null;
        // The category id picks the source: 9999 and 51 favorites, below 50 one category, 50 all
        // flags, 100 and above by type.
        if (categoryId == 9999) {
            countries = flagRepository.getFavorites(database);
        } else if (categoryId < 100) {
            if (categoryId < 50) {
                countries = flagRepository.getFlagsByCategory(database, categoryId);
            } else if (categoryId == 50) {
                countries = flagRepository.getAllFlags(database);
            } else if (categoryId == 51) {
                countries = flagRepository.getFavorites(database);
            }
        } else {
            countries = flagRepository.getFlagsByType(database, categoryId);
        }

        currentIndex = findCountryIndex(selectedCountryId);
        // currentCountry is set here so that updateBookmarkIcon can read its favorite flag.
        currentCountry = countries.get(currentIndex);

        pagerAdapter = new CountryPagerAdapter(requireContext(), countries);
        pager.setAdapter(pagerAdapter);
        // The start page is set after the adapter, so the pager already has pages to move to.
        pager.setCurrentItem(currentIndex);
        updateBookmarkIcon();
        ((AppCompatActivity) requireContext()).getSupportActionBar().setTitle(categoryName);
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        // These keys must match the ones the caller puts in the arguments.
        selectedCountryId = bundle.getInt("SelectedCountryID");
        categoryId = bundle.getInt("SelectedCategoryID");
        categoryName = bundle.getString("SelectedCategoryName");
    }

    /**
     * A linear scan that returns the first position whose id matches. With ids 3, 7 and 9, id 7
     * gives 1, and an absent id gives 0, the first page.
     */
    public final int findCountryIndex(int id) {
        int index = 0;
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            if (country.getId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final void updateBookmarkIcon() {
        if (currentCountry.isFavorite())
            bookmarkButton.setImageResource(R.drawable.bookmark);
        else
            bookmarkButton.setImageResource(R.drawable.unbookmark);
        // Refreshes the pager's pages so they show the changed favorite state.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the new state through two calls for the current country id: setFavorite, then
     * deleteFavorite or addFavorite. The icon set here is replaced by the updateBookmarkIcon call
     * that follows in onClick.
     */
    public final void toggleBookmark() {
        FlagRepository flagRepository = new FlagRepository();
        if (currentCountry.isFavorite()) {
            currentCountry.setFavorite(false);
            flagRepository.setFavorite(database, currentCountry.getId(), false);
            flagRepository.deleteFavorite(database, currentCountry.getId());
            bookmarkChanged = true;
            bookmarkButton.setImageResource(R.drawable.bookmark);
        } else {
            currentCountry.setFavorite(true);
            bookmarkButton.setImageResource(R.drawable.unbookmark);
            flagRepository.setFavorite(database, currentCountry.getId(), true);
            flagRepository.addFavorite(database, currentCountry.getId());
            bookmarkChanged = true;
        }
    }

}
