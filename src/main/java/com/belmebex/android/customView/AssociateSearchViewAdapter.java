/*
 * Binds a list of associate search results to list rows. Each row shows the name and role on one
 * line, and the department and phone on the next. getView reuses a recycled row when given one and
 * only inflates the layout otherwise. The list can be swapped through the setter, which does not
 * notify the view, so the caller must call notifyDataSetChanged afterwards.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.AssociateSearchResult;

import java.util.List;

/**
 * Adapter for the dealer associate search of the subscriber screen: name, role, department and
 * phone of each associate.
 */
public class AssociateSearchViewAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<AssociateSearchResult> associateSearchResults;

	public AssociateSearchViewAdapter(List<AssociateSearchResult> associateSearchResults, Context context) {
		this.associateSearchResults = associateSearchResults;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return associateSearchResults.size();
	}

	@Override
	public AssociateSearchResult getItem(int position) {
		return associateSearchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not an associate id, so ids change when the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.associate_search_layout, parent, false);
		}
		AssociateSearchResult result = associateSearchResults.get(position);
		TextView associateDetailTextView = (TextView) convertView.findViewById(R.id.associateDetailTextView);
		// A null getter prints as the text null, because the parts are joined by string
		// concatenation.
		associateDetailTextView.setText(result.getAssociateName() + " (" + result.getRole() + ")"
				+ System.getProperty("line.separator") + result.getDepartmentName() + " " + result.getPhone());
		return convertView;
	}

	public void setAssociateSearchResults(List<AssociateSearchResult> associateSearchResults) {
		this.associateSearchResults = associateSearchResults;
	}
}
