// Stand-in for the Basic-for-Android runtime library: a list of lines of two texts and a bitmap;
// a touched line raises <eventName>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final TwoLinesAndBitmapLayout twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
	private BaseAdapter adapter;

	/** The look of every line: its Label's height, gravity, text colour, size and padding. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();

		/**
		 * The line height is fixed here at 60 dip, while the runtime's TwoLinesAndBitmap lets the
		 * app set its ItemHeight.
		 */
		public int getItemHeight() {
			return Common.DipToCurrent(60);
		}
	}

	@Override
	protected ListView newView(Context context) {
		return new ListView(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		twoLinesAndBitmap.Label.Initialize(ba, "");
		final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position)[3];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] item = items.get(position);
				TextView label = twoLinesAndBitmap.Label.getObject();
				int itemHeight = twoLinesAndBitmap.getItemHeight();
				LinearLayout line = new LinearLayout(parent.getContext());
				ImageView bitmap = new ImageView(parent.getContext());
				bitmap.setImageBitmap((Bitmap) item[2]);
				line.addView(bitmap, new LinearLayout.LayoutParams(itemHeight, itemHeight));
				TextView text = new TextView(parent.getContext());
				// Both texts go into one text view styled by Label, and the second text shows
				// under the first only when it is not empty; the runtime's TwoLinesAndBitmap shows
				// the second text in its own SecondLabel.
				text.setText(((CharSequence) item[1]).length() == 0 ? (CharSequence) item[0] : TextUtils.concat((CharSequence) item[0], "\n", (CharSequence) item[1]));
				text.setTextColor(label.getTextColors());
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
				text.setGravity(label.getGravity());
				text.setPadding(label.getPaddingLeft(), label.getPaddingTop(), label.getPaddingRight(), label.getPaddingBottom());
				line.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						label.getLayoutParams() == null ? itemHeight : label.getLayoutParams().height));
				return line;
			}
		};
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), event, position, items.get(position)[3]);
			}
		});
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	/** Adds a line whose value is its first text. */
	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		AddTwoLinesAndBitmap2(text1, text2, bitmap, text1.toString());
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] {text1, text2, bitmap, value});
		adapter.notifyDataSetChanged();
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}
}
