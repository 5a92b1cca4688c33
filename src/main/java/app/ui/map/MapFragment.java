/*
 * Shows the animated map of the country passed in the arguments, loading a GIF from the app assets
 * with Glide and setting the action bar title to the country name. onViewCreated reads the country
 * first, because both the image load and the title use it.
 */
package app.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.model.Country;

import com.dallavan.wordflags.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

public class MapFragment extends Fragment {

    public ImageView mapImage;
    public Country country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapImage = view.findViewById(R.id.imgMap);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        loadMapImage();
        ((AppCompatActivity) requireContext()).getSupportActionBar().setTitle(country.getCountryName());
    }

    public final void readArguments(){
        Bundle bundle = getArguments();
        country = (Country) bundle.getSerializable("SelectedCountry");
    }

    public final void loadMapImage(){
        String fullPath = "file:///android_asset/map/" + country.getMapName() + ".gif";
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.loading);
        requestOptions.error(R.drawable.noimageicon);
        RequestManager requestManager = Glide.with(requireContext());
        // The loading and error drawables become the defaults for requests from this manager. A
        // failed load shows the error drawable.
        requestManager.setDefaultRequestOptions(requestOptions);
        // asGif decodes the asset as an animated GIF drawable.
        RequestBuilder<GifDrawable> requestBuilder = requestManager.asGif();  // as gif
        requestBuilder.load(fullPath);
        requestBuilder.into(mapImage);
    }


}
