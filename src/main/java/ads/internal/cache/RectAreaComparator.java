/*
 * Orders Box objects by top edge and then left edge, both ascending, breaking remaining ties by
 * descending area.
 */
package ads.internal.cache;

import java.util.Comparator;

public final class RectAreaComparator implements Comparator {

    public RectAreaComparator(BoxGroup owner) {}

    @Override
    public final int compare(Object o1, Object o2) {
        // The comparator is raw, so anything other than a Box makes these casts throw
        // ClassCastException.
        Box o1e = (Box) o1;
        Box o2e = (Box) o2;
        if (o1e.getTop() < o2e.getTop()) {
            return -1;
        }
        if (o1e.getTop() > o2e.getTop()) {
            return 1;
        }
        if (o1e.getLeft() < o2e.getLeft()) {
            return -1;
        }
        if (o1e.getLeft() > o2e.getLeft()) {
            return 1;
        }
        // Larger areas sort first.
        float area1w = (o1e.getBottom() - o1e.getTop()) * (o1e.getRight() - o1e.getLeft());
        float area2h = (o2e.getBottom() - o2e.getTop()) * (o2e.getRight() - o2e.getLeft());
        if (area1w > area2h) {
            return -1;
        }
        if (area1w < area2h) {
            return 1;
        }
        return 0;
    }
    
}
