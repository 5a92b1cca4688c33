package app.ui.mapanim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.model.Country;

import com.dallavan.wordflags.R;

import d.b.a.j;

/**
 * Like MapFragment, but loads a .jpg map and attaches an animation to the image view.
 */
public class MapAnimationFragment extends Fragment {

    public ImageView mapImage;
    public Country country;

    public Animation animation = null;


    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapImage = view.findViewById(R.id.imgMap);
        return view;
    }

    @Override
    public void H0(View view, Bundle savedInstanceState) {
        super.H0(view, savedInstanceState);
        // Must run first: loadMapImage and the title line both dereference country.
        readArguments();
        loadMapImage();
        ((c.b.k.e_2)s()).A().w(country.getName());
        animation = AnimationUtils.loadAnimation(s(), R.anim.intent_push_down_in_aminaton);
    }

    public final void readArguments(){
        Bundle bundle = q();
        country = (Country)bundle.getSerializable("SelectedCountry");
    }

    public final void loadMapImage(){
        String fullPath = "file:///android_asset/map/" + country.getMapName() + ".jpg";
        d.b.a.r.e_2 requestOptions = new d.b.a.r.e_2();
        requestOptions.W(R.drawable.loading);
        requestOptions.m(R.drawable.noimageicon);

        mapImage.setAnimation(animation);

        j requestManager = d.b.a.c_2.u(s());
        requestManager.s(requestOptions);
        requestManager.p(fullPath).o(mapImage);

    }


}
