/* Stand-in for the support library's RecyclerView: a view group that describes itself. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike RecyclerView.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** A text that describes the view, as appended to exception messages. */
    public String p() {
        return " " + super.toString() + ", children:" + getChildCount() + ", context:" + getContext();
    }
}
