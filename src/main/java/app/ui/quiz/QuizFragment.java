/*
 * Fills a list with quiz rows read from the app's SQLite database and starts a quiz activity when
 * a row is tapped. onCreateView wires the ListView and then calls loadTestTypes. That method reads
 * the quiz kind from the fragment arguments, opens the database, fetches the rows through
 * FlagRepository, closes the database and hands the rows to the adapter. onItemClick depends on
 * the testType and testTypes that loadTestTypes stored, so taps only work after it has run. The
 * quiz kind picks the activity to start and is also sent as the request code.
 */
package app.ui.quiz;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapters.CategoryListAdapter;
import app.common.AppConstants;
import app.database.FlagRepository;
import app.model.Category;

import com.dallavan.wordflags.ActivityCapitalTest;
import com.dallavan.wordflags.ActivityCountryTest;
import com.dallavan.wordflags.ActivityFlagsTest;
import com.dallavan.wordflags.R;

import java.util.ArrayList;

/**
 * Lists the quizzes of one kind, given as the "TestType" argument (1 country, 2 capital, 3 flags),
 * and starts the quiz screen for a tapped row.
 */
public class QuizFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * The rows behind the list, in the same order the adapter shows them, so a tapped position
     * indexes straight into this list.
     */
    public ArrayList<Category> testTypes;
    public CategoryListAdapter adapter;
    public ListView listView;
    /**
     * Open only during loadTestTypes; it is closed again before the method returns.
     */
    public SQLiteDatabase database;
    public int testType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_layout, container, false);
        listView = view.findViewById(R.id.listViewCategory);
        // listView must be assigned before loadTestTypes runs, because that method calls
        // setAdapter on it.
        listView.setOnItemClickListener(this);
        loadTestTypes();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any value other than 1 or 2 falls through to the flags screen. That includes 0, which
        // Bundle.getInt returns when the argument is missing.
        Class<?> quizScreen = testType == 1 ? ActivityCountryTest.class
                : testType == 2 ? ActivityCapitalTest.class : ActivityFlagsTest.class;
        Intent intent = new Intent(getActivity(), quizScreen);
        // The quiz screens read the row from a Bundle stored under the same key.
        Bundle bundle = new Bundle();
        // The tapped Category is passed as a Serializable, wrapped in a Bundle that is itself
        // stored as an extra.
        bundle.putSerializable("SelectedCategory", testTypes.get(position));
        intent.putExtra("SelectedCategory", bundle);
        // The quiz kind doubles as the request code, so each kind starts its screen with a
        // different code.
        startActivityForResult(intent, testType);
        // Runs after the start so the slide animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.intent_left_to_right_aminaton,
                R.anim.intent_right_to_left_aminaton);
    }

    public void loadTestTypes() {
        testType = getArguments().getInt("TestType");
        database = getActivity().openOrCreateDatabase(AppConstants.databaseFileName, Context.MODE_PRIVATE, null);
        // The repository returns a list rather than a cursor, so closing the database on the next
        // line leaves the rows usable by the adapter.
        testTypes = new FlagRepository(getActivity()).getTestTypes(database, testType);
        database.close();
        // The adapter wraps the same list object that onItemClick indexes, which keeps row
        // positions and list indexes in step.
        adapter = new CategoryListAdapter(getActivity(), R.layout.item_category_layout, testTypes);
        listView.setAdapter(adapter);
    }
}
