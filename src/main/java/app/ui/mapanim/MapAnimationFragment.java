/*
 * Shows the country's map as a still JPEG from the assets with an entry animation, in the same
 * layout MapFragment uses, and sets the action bar title to the country name. onViewCreated reads
 * the country, then loads the animation, then loads the image, in that order, because the image
 * load uses both the country and the animation.
 */
package app.ui.mapanim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.model.Country;

import com.dallavan.wordflags.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class MapAnimationFragment extends Fragment {

    public ImageView mapImage;
    public Country country;

    public Animation animation = null;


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
        // Loaded before loadMapImage, which sets it on the image view.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.intent_push_down_in_aminaton);
        loadMapImage();
        ((AppCompatActivity) requireContext()).getSupportActionBar().setTitle(country.getCountryName());
    }

    public final void readArguments(){
        Bundle bundle = getArguments();
        country = (Country)bundle.getSerializable("SelectedCountry");
    }

    public final void loadMapImage(){
        String fullPath = "file:///android_asset/map/" + country.getMapName() + ".jpg";
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.loading);
        requestOptions.error(R.drawable.noimageicon);

        // setAnimation attaches the animation without calling startAnimation, so it runs as the
        // view is drawn.
        mapImage.setAnimation(animation);

        RequestManager requestManager = Glide.with(requireContext());
        requestManager.setDefaultRequestOptions(requestOptions);
        // A plain load rather than asGif, so the image decodes as an ordinary drawable, using the
        // loading and error defaults set above.
        requestManager.load(fullPath).into(mapImage);

    }


}
