package app.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.model.Country;

import com.dallavan.wordflags.R;

import d.b.a.i;
import d.b.a.j;

/**
 * Shows the map of the country passed under "SelectedCountry" in the arguments and puts its name
 * in the title.
 */
public class MapFragment extends Fragment {

    public ImageView mapImage;
    public Country country;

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
    }

    public final void readArguments(){
        Bundle bundle = q();
        country = (Country) bundle.getSerializable("SelectedCountry");
    }

    public final void loadMapImage(){
        String fullPath = "file:///android_asset/map/" + country.getMapName() + ".gif";
        d.b.a.r.e_2 requestOptions = new d.b.a.r.e_2();
        requestOptions.W(R.drawable.loading);
        requestOptions.m(R.drawable.noimageicon);
        j requestManager = d.b.a.c_2.u(s());
        requestManager.s(requestOptions);
        i<d.b.a.n.q.g.c_2> requestBuilder = requestManager.l();  // as gif
        requestBuilder.r(fullPath);
        requestBuilder.o(mapImage);
    }


}
