// Stand-in for the Basic-for-Android runtime library: the base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The id that the last view made was given; an activity's layout starts again at 0. */
	public static int lastId;

	/**
	 * The event prefix is ignored in this stub, so the view raises no events, unlike B4A, which
	 * raises prefix events such as Click.
	 */
	public void Initialize(BA ba, String eventName) {
		T view = newView(ba.context);
		view.setId(++lastId);
		setObject(view);
	}

	protected abstract T newView(Context context);

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			getObject().setLayoutParams(lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		lp.height = height;
		getObject().requestLayout();
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}
}
