/*
 * Backs a category list with a text filter. The constructor copies the starting items into
 * allItems, and filterByText rebuilds the shown items list from that copy. getCount, getItem and
 * getView all read the shown list, so the widget follows the current filter.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Category;

import com.dallavan.wordflags.R;

import java.util.ArrayList;
import java.util.Locale;

public class CategoryListAdapter extends ArrayAdapter<Category> {

    public Activity activity;
    public int itemLayoutId;
    public ArrayList<Category> items;
    /**
     * Copy taken at construction that filtering never changes, so later edits to the caller's list
     * are not seen here.
     */
    public ArrayList<Category> allItems;
    public Typeface typeface;

    public CategoryListAdapter(Activity activity, int itemLayoutId, ArrayList<Category> items) {
        super(activity, itemLayoutId, items);
        this.activity = activity;
        this.itemLayoutId = itemLayoutId;
        this.items = items;
        allItems = new ArrayList<Category>();
        allItems.addAll(this.items);
        typeface = Typeface.createFromAsset(activity.getAssets(), "font/HappyTime.otf");
    }

    /**
     * Matches substrings case-insensitively under the default locale: "AN" becomes "an", which
     * keeps a category named "Plants" and drops "Birds". Empty text restores every item, and
     * charText must not be null.
     */
    public void filterByText( String charText ) {
        charText = charText.toLowerCase(Locale.getDefault());
        this.items.clear();

       if (charText.length() == 0) {
           this.items.addAll(this.allItems);
       }
       else {
            for (Category category : this.allItems) {
                if (category.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.items.add(category);
                }
            }
       }

       notifyDataSetChanged();
    }

    @Override
    public Category getItem(int position)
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

       TextView txtCategory = v.findViewById(R.id.txtCategoryTitle);
        txtCategory.setTypeface(typeface);

        // With no shown items or a negative position, a recycled row keeps whatever text it had
        // before.
        if (position >= 0 && this.items.size() > 0) {
            Category category = this.items.get(position);
            txtCategory.setText(category.getName());
        }

        notifyDataSetChanged();
        return v;
    }
}
