/*
 * Abstract base for a paging adapter. Subclasses create, destroy and count pages and match views
 * to page objects. The ViewGroup callbacks forward to no-op View overloads, which older subclasses
 * can still override. Change notices reach one directly held observer and every observer
 * registered on the shared observable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public DataSetObserver observer;

    @Deprecated
    public void startUpdateView(View container) {
    }

    public void startUpdate(ViewGroup container) {
        startUpdateView(container);
    }

    public abstract Object createPage(ViewGroup container, int position);

    @Deprecated
    public void removePageView(View container, int position, Object object) {
    }

    public void removePage(ViewGroup container, int position, Object object) {
        removePageView(container, position, object);
    }

    @Deprecated
    public void finishUpdateView(View container) {
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdateView(container);
    }

    public abstract int getPageCount();

    public float getPageWidth(int position) {
        return 1.f;
    }

    public int getItemPosition(Object object) {
        return -1;
    }

    public abstract void destroyPage(ViewGroup container, int position, Object object);

    public abstract boolean isPageView(View view, Object object);

    public void notifyDataChanged() {
        // The lock guards only the read of the single observer, so a concurrent setObserver cannot
        // swap it mid-call. The observable is notified after the lock is released.
        synchronized (this) {
            if (observer != null) observer.onChanged();
        }

        observable.notifyChanged();
    }

    public void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }
}
