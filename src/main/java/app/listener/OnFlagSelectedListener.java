/*
 * Callback through which a flag pager reports each newly selected page.
 */
package app.listener;

import app.model.Country;

public interface OnFlagSelectedListener {
    public void onFlagSelected(int pos, Country country, boolean bookmarkChanged);
}
